/*
 * Binds hh_create_component_patient, whose root is a RelativeLayout holding an HHPatientInfoView
 * with id patient_info. Unlike the root-only bindings, bind searches under the root for that id
 * and fails with the resource name in the message when it is absent.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHPatientInfoView;

import unnamed.BindingErrors;

public final class HhCreateComponentPatientBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the root by its id, not the root itself.
   */
  @NonNull
  public final HHPatientInfoView patientInfo;

  public HhCreateComponentPatientBinding(@NonNull RelativeLayout rootView,
      @NonNull HHPatientInfoView patientInfo) {
    this.rootView = rootView;
    this.patientInfo = patientInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_component_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentPatientBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to the error path with id still set to the view
    // that was missing.
    missingId: {
      id = R.id.patient_info;
      HHPatientInfoView patientInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new HhCreateComponentPatientBinding((RelativeLayout) rootView, patientInfo);
    }
    // getResourceName turns the numeric id into its resource name so the error names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.throwError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
