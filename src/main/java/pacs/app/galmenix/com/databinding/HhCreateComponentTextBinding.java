/*
 * Binds hh_create_component_text, whose root is an HHTextView; bind casts the root and stores it
 * as both rootView and textView, and getRoot returns that view.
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

public final class HhCreateComponentTextBinding implements ViewBinding {
  @NonNull
  public final HHTextView rootView;

  @NonNull
  public final HHTextView textView;

  public HhCreateComponentTextBinding(@NonNull HHTextView rootView,
      @NonNull HHTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public HHTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attach is false so addView below adds the
    // view at most once.
    View root = inflater.inflate(R.layout.hh_create_component_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentTextBinding bind(@NonNull View rootView) {
    // Null is passed to BindingErrors.throwError before the cast.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // Throws ClassCastException if the root is not an HHTextView.
    HHTextView textView = (HHTextView) rootView;

    return new HhCreateComponentTextBinding((HHTextView) rootView, textView);
  }
}
