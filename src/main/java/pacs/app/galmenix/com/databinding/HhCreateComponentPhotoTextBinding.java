/*
 * Binds hh_create_component_photo_text, whose root element is an HHPhotoTextView. The
 * three-argument inflate inflates and optionally attaches, then bind casts the root and keeps the
 * same object in rootView and photoTextView.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHPhotoTextView;

import unnamed.BindingErrors;

public final class HhCreateComponentPhotoTextBinding implements ViewBinding {
  @NonNull
  public final HHPhotoTextView rootView;

  /**
   * Set by bind to the root itself.
   */
  @NonNull
  public final HHPhotoTextView photoTextView;

  public HhCreateComponentPhotoTextBinding(@NonNull HHPhotoTextView rootView,
      @NonNull HHPhotoTextView photoTextView) {
    this.rootView = rootView;
    this.photoTextView = photoTextView;
  }

  @Override
  @NonNull
  public HHPhotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentPhotoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentPhotoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_component_photo_text, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentPhotoTextBinding bind(@NonNull View rootView) {
    // A null root is reported through BindingErrors.throwError; the return null runs only if that
    // call returns.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // A root of any other type throws ClassCastException.
    HHPhotoTextView photoTextView = (HHPhotoTextView) rootView;

    return new HhCreateComponentPhotoTextBinding((HHPhotoTextView) rootView, photoTextView);
  }
}
