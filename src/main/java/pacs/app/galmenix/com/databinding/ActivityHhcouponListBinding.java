/*
 * Looks up and holds the views of the coupon-list layout by id. inflate builds the view tree and
 * hands it to bind. bind finds each required child and wraps the included toolbar in its own
 * binding. It then either returns a binding holding them all or throws, naming the first id it
 * could not find.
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
 * View binding of activity_hhcoupon_list, the doctor’s coupons.
 */
public final class ActivityHhcouponListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private ActivityHhcouponListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout, @NonNull android.widget.RelativeLayout contentLayout, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhcouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhcouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind always receives the layout's own root; the
    // root is then added by hand. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hhcoupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhcouponListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // first missing view.
    missingId: {
      id = R.id.toolbar_layout;
      android.view.View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The included toolbar's root view is wrapped in its own binding, reached through
      // toolbarLayout.
      pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout = pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding.bind(toolbarLayoutView);
      id = R.id.content_layout;
      android.widget.RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // rootView must be a LinearLayout; any other view type fails this cast with a
      // ClassCastException.
      return new ActivityHhcouponListBinding((android.widget.LinearLayout) rootView, toolbarLayout, contentLayout, refreshLayout, recyclerView);
    }
    // getResourceName gives the full resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
