/*
 * Binds hh_create_component_current_des, whose root is an HHTextView, the same root type bound by
 * the objective and text bindings in this package. Both fields point to that root, set from one
 * cast in bind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHTextView;

import unnamed.BindingErrors;

public final class HhCreateComponentCurrentDesBinding implements ViewBinding {
  @NonNull
  public final HHTextView rootView;

  @NonNull
  public final HHTextView currentDesView;

  public HhCreateComponentCurrentDesBinding(@NonNull HHTextView rootView,
      @NonNull HHTextView currentDesView) {
    this.rootView = rootView;
    this.currentDesView = currentDesView;
  }

  @Override
  @NonNull
  public HHTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentCurrentDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentCurrentDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_component_current_des, parent, false);
    // Needs a non-null parent; with parent null and attachToParent true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentCurrentDesBinding bind(@NonNull View rootView) {
    // Null input is handed to BindingErrors.throwError, and null is returned only if that call
    // returns.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    HHTextView currentDesView = (HHTextView) rootView;

    return new HhCreateComponentCurrentDesBinding((HHTextView) rootView, currentDesView);
  }
}
