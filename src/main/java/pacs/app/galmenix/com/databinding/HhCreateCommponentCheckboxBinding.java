/*
 * Wraps the checkbox layout so callers reach its one HHCheckBoxView through typed fields. Both
 * inflate overloads build the view and pass it to bind, which casts the root and stores it in the
 * two fields; a view that is already inflated can go straight to bind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHCheckBoxView;

import unnamed.BindingErrors;

/**
 * This binds a layout made of a single HHCheckBoxView. rootView and checkboxView are the same
 * instance.
 */
public final class HhCreateCommponentCheckboxBinding implements ViewBinding {
  @NonNull
  public final HHCheckBoxView rootView;

  @NonNull
  public final HHCheckBoxView checkboxView;

  public HhCreateCommponentCheckboxBinding(@NonNull HHCheckBoxView rootView,
      @NonNull HHCheckBoxView checkboxView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
  }

  @Override
  @NonNull
  public HHCheckBoxView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateCommponentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateCommponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root take its layout params from
    // the parent, while adding it stays under the caller's control below.
    View root = inflater.inflate(R.layout.hh_create_commponent_checkbox, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the one-argument overload passes
      // false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateCommponentCheckboxBinding bind(@NonNull View rootView) {
    // A null root is handed to BindingErrors.throwError, named "rootView".
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // The root must be an HHCheckBoxView, or this cast throws.
    HHCheckBoxView checkboxView = (HHCheckBoxView) rootView;

    // The same cast object fills both fields, so getRoot and checkboxView return one view.
    return new HhCreateCommponentCheckboxBinding((HHCheckBoxView) rootView, checkboxView);
  }
}
