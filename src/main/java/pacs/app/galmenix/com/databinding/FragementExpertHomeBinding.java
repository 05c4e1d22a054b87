/*
 * Wraps the fragement_expert_home layout, whose only bound view is its LinearLayout root; inflate
 * inflates the layout and bind checks the root and casts it.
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

public final class FragementExpertHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragementExpertHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementExpertHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementExpertHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new view is added to parent, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragement_expert_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementExpertHomeBinding bind(@NonNull View rootView) {
    // This layout has no child IDs to check, so the null root is the only failure case that bind
    // reports.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new FragementExpertHomeBinding((LinearLayout) rootView);
  }
}
