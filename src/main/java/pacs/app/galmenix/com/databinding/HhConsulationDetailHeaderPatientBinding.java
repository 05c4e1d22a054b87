/*
 * View binding for hh_consulation_detail_header_patient that holds the root LinearLayout and one
 * TextView child. inflate builds the view tree and hands it to bind, which throws a
 * NullPointerException naming the id if that child is absent.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

/**
 * View binding of hh_consulation_detail_header_patient: the patient line.
 */
public final class HhConsulationDetailHeaderPatientBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView name;

  private HhConsulationDetailHeaderPatientBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationDetailHeaderPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationDetailHeaderPatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the inflated root is returned whether or not it is added to
    // parent.
    View root = inflater.inflate(R.layout.hh_consulation_detail_header_patient, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationDetailHeaderPatientBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the name id, which the error message then uses.
    missingId: {
      id = R.id.name;
      android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      // The cast fails if the given root is not a LinearLayout.
      return new HhConsulationDetailHeaderPatientBinding((android.widget.LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
