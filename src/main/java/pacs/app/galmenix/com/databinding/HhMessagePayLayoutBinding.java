/*
 * Wraps the root of hh_message_pay_layout, a LinearLayout with no child views bound, so bind only
 * checks the given view and casts it. The inflate overloads inflate the layout and pass its root
 * to bind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * View binding for hh_message_pay_layout: pay notice row; the layout is static, so only the root is bound.
 */
public final class HhMessagePayLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HhMessagePayLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessagePayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessagePayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added explicitly only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.hh_message_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessagePayLayoutBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so the only failure case is a null root, which is reported
    // through BindingErrors.reportNull before null is returned.
    if (rootView == null) {
      BindingErrors.reportNull("rootView");
      return null;
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new HhMessagePayLayoutBinding((LinearLayout) rootView);
  }
}
