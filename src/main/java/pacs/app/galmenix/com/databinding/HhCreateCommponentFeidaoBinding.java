/*
 * Wraps a view inflated from hh_create_commponent_feidao, whose root is itself an HHFeidaoView;
 * both inflate overloads end in bind, which casts that root once and stores the same object in
 * both fields.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHFeidaoView;

import unnamed.BindingErrors;

public final class HhCreateCommponentFeidaoBinding implements ViewBinding {
  @NonNull
  public final HHFeidaoView rootView;

  @NonNull
  public final HHFeidaoView feidaoView;

  public HhCreateCommponentFeidaoBinding(@NonNull HHFeidaoView rootView,
      @NonNull HHFeidaoView feidaoView) {
    this.rootView = rootView;
    this.feidaoView = feidaoView;
  }

  @Override
  @NonNull
  public HHFeidaoView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateCommponentFeidaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateCommponentFeidaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params from the
    // parent; the view is attached only below, so it is never added twice.
    View root = inflater.inflate(R.layout.hh_create_commponent_feidao, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateCommponentFeidaoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    HHFeidaoView feidaoView = (HHFeidaoView) rootView;

    return new HhCreateCommponentFeidaoBinding((HHFeidaoView) rootView, feidaoView);
  }
}
