/*
 * Wraps a layout whose root is a FollowView, exposed both as rootView and as content, which are
 * the same object. inflate inflates the layout detached and adds it to the parent on request; bind
 * only checks for null and casts.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.FollowView;

import unnamed.BindingErrors;

public final class HhPatientMedicCellFollowLayoutBinding implements ViewBinding {
  @NonNull
  public final FollowView rootView;

  @NonNull
  public final FollowView content;

  public HhPatientMedicCellFollowLayoutBinding(@NonNull FollowView rootView,
      @NonNull FollowView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FollowView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellFollowLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported through BindingErrors.fail under the parameter name.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // Throws ClassCastException if the layout root is another view type.
    FollowView content = (FollowView) rootView;

    return new HhPatientMedicCellFollowLayoutBinding((FollowView) rootView, content);
  }
}
