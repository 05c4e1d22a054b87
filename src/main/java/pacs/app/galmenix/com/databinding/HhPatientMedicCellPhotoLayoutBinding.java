/*
 * Wraps a layout whose root is itself a PhotoView, so one view object is exposed both as rootView
 * and as photo. Callers either inflate the layout, optionally adding it to a parent, or bind an
 * existing view. Both routes end in bind, which casts the root and builds the holder.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.PhotoView;

import unnamed.BindingErrors;

public final class HhPatientMedicCellPhotoLayoutBinding implements ViewBinding {
  @NonNull
  public final PhotoView rootView;

  @NonNull
  public final PhotoView photo;

  public HhPatientMedicCellPhotoLayoutBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params. The explicit
    // addView below does the attaching, and then parent must not be null.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellPhotoLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported through BindingErrors.fail, then null is returned.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }
    // The cast throws ClassCastException when the view is not a PhotoView. No child lookup is
    // needed because root and photo are the same view.
    PhotoView photo = (PhotoView) rootView;

    return new HhPatientMedicCellPhotoLayoutBinding((PhotoView) rootView, photo);
  }
}
