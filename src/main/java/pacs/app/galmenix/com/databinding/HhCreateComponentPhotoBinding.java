/*
 * Binds hh_create_component_photo, whose root is an HHPhotoView; both inflate overloads lead to
 * bind, which casts the root once and stores it in rootView and photoView.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHPhotoView;

import unnamed.BindingErrors;

public final class HhCreateComponentPhotoBinding implements ViewBinding {
  @NonNull
  public final HHPhotoView rootView;

  @NonNull
  public final HHPhotoView photoView;

  public HhCreateComponentPhotoBinding(@NonNull HHPhotoView rootView,
      @NonNull HHPhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public HHPhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params from parent; the view is attached only
    // by the addView below.
    View root = inflater.inflate(R.layout.hh_create_component_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentPhotoBinding bind(@NonNull View rootView) {
    // Null goes to BindingErrors.throwError.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // ClassCastException if the root is of another type.
    HHPhotoView photoView = (HHPhotoView) rootView;

    return new HhCreateComponentPhotoBinding((HHPhotoView) rootView, photoView);
  }
}
