/*
 * Binds the hh_patient_medic_cell_evaluate_layout row, a LinearLayout root holding an ImageView
 * arrow and a TextView detail. Both inflate overloads inflate the layout detached, add the root to
 * the parent on request, and call bind. bind looks up each child by ID and either builds the
 * binding or reports the first ID it could not find.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhPatientMedicCellEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView detail;

  public HhPatientMedicCellEvaluateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView detail) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellEvaluateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, arrow first and then detail. Breaking out leaves it on the
    // first child that was not found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a LinearLayout.
      return new HhPatientMedicCellEvaluateLayoutBinding((LinearLayout) rootView, arrow, detail);
    }
    // Turns the numeric ID into its resource name for the message. Null is returned only if fail
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
