/*
 * Wraps the activity_hh_recycler_layout layout with typed references to its pop-up menu text,
 * recycler, status layout, swipe-refresh container and included toolbar. inflate builds the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order and stops at the
 * first one not found. It then reports that child through BindingErrors and returns null. The root
 * RelativeLayout is exposed twice, as root and as contentLayout.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

import unnamed.BindingErrors;

public final class ActivityHhRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Always the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView popMenu;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressRelativeLayout status;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final HhSystemToolbarLayoutBinding toolbar;

  /**
   * The argument order differs from the field order: contentLayout is the last parameter and comes
   * after the toolbar binding.
   */
  public ActivityHhRecyclerLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView popMenu, @NonNull RecyclerView recycler,
      @NonNull ProgressRelativeLayout status, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull HhSystemToolbarLayoutBinding toolbar, @NonNull RelativeLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.popMenu = popMenu;
    this.recycler = recycler;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHhRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so the returned root is the layout's own
    // RelativeLayout, which bind then casts.
    View root = inflater.inflate(R.layout.activity_hh_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHhRecyclerLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order is pop_menu, recycler, status, swipeLayout, toolbar_layout. If both status
    // and toolbar_layout were absent, only status would be reported.
    missingId: {
      id = R.id.pop_menu;
      TextView popMenu = ViewBindings.findChildViewById(rootView, id);
      if (popMenu == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.status;
      ProgressRelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, so callers reach its views through
      // toolbar rather than through this class.
      HhSystemToolbarLayoutBinding binding_toolbar = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      // The content layout is the root view itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new ActivityHhRecyclerLayoutBinding((RelativeLayout) rootView, popMenu, recycler,
          status, swipeLayout, binding_toolbar, contentLayout);
    }
    // id still holds the lookup that failed; for example, a failed recycler lookup turns
    // R.id.recycler into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
