/*
 * Binds R.layout.hh_create_component_tips, a LinearLayout root wrapping one TextView, tipsView.
 * inflate builds the layout and hands the root to bind. bind resolves tipsView by id and throws a
 * NullPointerException naming the id if the view is absent.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

/**
 * View binding of hh_create_component_tips: a tip line of the form.
 */
public final class HhCreateComponentTipsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tipsView;

  private HhCreateComponentTipsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tipsView) {
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params while keeping the inflated
    // view as the return value. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_create_component_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tips_view;
      android.widget.TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }
      // The root must be the LinearLayout of this layout, or the cast throws.
      return new HhCreateComponentTipsBinding((android.widget.LinearLayout) rootView, tipsView);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
