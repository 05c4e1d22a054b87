/*
 * Binds hh_create_component_objective, whose root is an HHTextView, the same root type the
 * current-description and text bindings here use with their own layouts. bind casts the root and
 * stores it as both rootView and objectiveView.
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

public final class HhCreateComponentObjectiveBinding implements ViewBinding {
  @NonNull
  public final HHTextView rootView;

  @NonNull
  public final HHTextView objectiveView;

  public HhCreateComponentObjectiveBinding(@NonNull HHTextView rootView,
      @NonNull HHTextView objectiveView) {
    this.rootView = rootView;
    this.objectiveView = objectiveView;
  }

  @Override
  @NonNull
  public HHTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView below attaches only when
    // asked.
    View root = inflater.inflate(R.layout.hh_create_component_objective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentObjectiveBinding bind(@NonNull View rootView) {
    // A null root is passed to BindingErrors.throwError, and null is returned only if that call
    // returns.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // Throws ClassCastException if the root is not an HHTextView.
    HHTextView objectiveView = (HHTextView) rootView;

    return new HhCreateComponentObjectiveBinding((HHTextView) rootView, objectiveView);
  }
}
