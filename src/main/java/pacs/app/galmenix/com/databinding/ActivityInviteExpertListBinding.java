/*
 * Wraps the inflated activity_invite_expert_list tree: the toolbar, a refreshable list inside a
 * content area, and a bottom bar with its divider. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds the six required children in turn and builds the binding only
 * when all are present. Otherwise it reports the first missing id through BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pacs.app.galmenix.com.R;
import unnamed.BindingErrors;

/**
 * Binding for activity_invite_expert_list: the experts to invite and the invite button.
 */
public final class ActivityInviteExpertListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public ActivityInviteExpertListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull View bottomLine, @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params. It is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteExpertListBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type, so a child with the right id but another class fails at this assignment.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Children are checked in this order, so when several are missing the message names the
      // first one.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new ActivityInviteExpertListBinding((LinearLayout) rootView, bottomLayout, bottomLine, contentLayout, recyclerView, refreshLayout, toolbar);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
