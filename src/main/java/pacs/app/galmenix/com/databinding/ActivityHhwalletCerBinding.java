/*
 * Gives typed access to activity_hhwallet_cer: the included toolbar, the refresh layout, the
 * recycler view and the content layout. inflate always finishes in bind, which checks each child
 * by id in that order. The toolbar's root is found as a plain view and handed to
 * HhSystemToolbarLayoutBinding.bind, which yields the nested binding. A missing view is reported
 * through BindingErrors.reportMissingView under its resource name.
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

import unnamed.BindingErrors;

/**
 * View binding for activity_hhwallet_cer.
 */
public final class ActivityHhwalletCerBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Binding of the included toolbar layout rather than a single view.
   */
  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  public ActivityHhwalletCerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull HhSystemToolbarLayoutBinding toolbarLayout, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhwalletCerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhwalletCerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; attachToParent set to true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_hhwallet_cer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhwalletCerBinding bind(@NonNull View rootView) {
    // The zero start is always replaced before any break, so the message never uses it.
    int id = 0;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Wraps the include's root view in its own binding; this happens before refresh_layout is
      // looked up.
      HhSystemToolbarLayoutBinding toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayoutView);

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

      id = R.id.content_layout;
      android.widget.RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityHhwalletCerBinding((android.widget.LinearLayout) rootView, toolbarLayout, refreshLayout, recyclerView, contentLayout);
    }
    // Reached only after a break; id names the first view not found, and bind returns null only if
    // reportMissingView returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
