/*
 * Binds the views of activity_hhinner_expert to typed fields: a toolbar, a content area, a
 * swipe-refresh container, a list and a next button. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up each required child by id and builds the binding only
 * when all five exist. Otherwise it throws NullPointerException naming the first id it could not
 * find. getRoot returns the LinearLayout root that bind received.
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
 * View binding of activity_hhinner_expert: pick the experts of an in-hospital discussion.
 */
public final class ActivityHhinnerExpertBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button nextButton;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityHhinnerExpertBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.RelativeLayout contentLayout, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.Button nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhinnerExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhinnerExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, and the view is added below instead. parent still
    // supplies layout params. With attach true the inflater would return the parent rather than
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_hhinner_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhinnerExpertBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing. Checks
    // run toolbar first and next_button last.
    int id;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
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
      id = R.id.next_button;
      android.widget.Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; a root of any other type raises
      // ClassCastException.
      return new ActivityHhinnerExpertBinding((android.widget.LinearLayout) rootView, toolbar, contentLayout, refreshLayout, recyclerView, nextButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
