/*
 * Wraps an inflated hh_bottom_drawer_item_title tree, a LinearLayout root with one title TextView.
 * inflate builds the tree and calls bind, which either finds title_view or passes its resource
 * name to BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * Binding for hh_bottom_drawer_item_title, a section title row of the case drawer.
 */
public final class HhBottomDrawerItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Public, so an already-held row can be wrapped without the lookup.
   */
  public HhBottomDrawerItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhBottomDrawerItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhBottomDrawerItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_bottom_drawer_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhBottomDrawerItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first required child view that is missing.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new HhBottomDrawerItemTitleBinding((LinearLayout) rootView, titleView);
    }
    // Only reached after the break, with id still R.id.title_view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // When fail returns, callers of bind or inflate receive null.
    return null;
  }
}
