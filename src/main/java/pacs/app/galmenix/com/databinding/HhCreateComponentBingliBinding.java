/*
 * Binds hh_create_component_bingli, whose root is an HHBingliView, so the single root view is also
 * the only bound view; bind casts it once and passes the same reference to both constructor
 * parameters.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHBingliView;

import unnamed.BindingErrors;

public final class HhCreateComponentBingliBinding implements ViewBinding {
  @NonNull
  public final HHBingliView rootView;

  /**
   * bind sets this to the root itself, the same object as rootView.
   */
  @NonNull
  public final HHBingliView bingliView;

  public HhCreateComponentBingliBinding(@NonNull HHBingliView rootView,
      @NonNull HHBingliView bingliView) {
    this.rootView = rootView;
    this.bingliView = bingliView;
  }

  @Override
  @NonNull
  public HHBingliView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentBingliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentBingliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attach; attaching is done by addView below, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.hh_create_component_bingli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentBingliBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // Fails with ClassCastException if the root is not an HHBingliView.
    HHBingliView bingliView = (HHBingliView) rootView;

    return new HhCreateComponentBingliBinding((HHBingliView) rootView, bingliView);
  }
}
