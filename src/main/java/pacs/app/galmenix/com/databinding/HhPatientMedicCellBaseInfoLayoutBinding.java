/*
 * Wraps a layout whose root is itself a PatientBaseInfoView, so rootView and content refer to the
 * same object. Inflation always goes through bind, which needs no child lookups and only casts the
 * root.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.PatientBaseInfoView;

import unnamed.BindingErrors;

public final class HhPatientMedicCellBaseInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final PatientBaseInfoView rootView;

  @NonNull
  public final PatientBaseInfoView content;

  public HhPatientMedicCellBaseInfoLayoutBinding(@NonNull PatientBaseInfoView rootView,
      @NonNull PatientBaseInfoView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public PatientBaseInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_base_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellBaseInfoLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported through BindingErrors.fail under the parameter name.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // Throws ClassCastException if the layout root is not a PatientBaseInfoView.
    PatientBaseInfoView content = (PatientBaseInfoView) rootView;

    return new HhPatientMedicCellBaseInfoLayoutBinding((PatientBaseInfoView) rootView, content);
  }
}
