/*
 * Binds hh_recycler_layout, a RelativeLayout with a pop-menu TextView, a RecyclerView, a
 * ProgressRelativeLayout, a SwipeRefreshLayout and a toolbar section. bind first resolves the four
 * plain children by id. It then finds the toolbar_layout view and wraps it by calling
 * HhSystemToolbarLayoutBinding.bind, so that section is reached through a nested binding. The root
 * is kept twice, as rootView and as contentLayout. Any failed lookup here reports the id by name
 * and yields null.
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

public final class HhRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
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

  /**
   * Nested binding for the view found under toolbar_layout, built by
   * HhSystemToolbarLayoutBinding.bind instead of being held as a raw view.
   */
  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  /**
   * contentLayout is the last parameter but receives the root, the same object as rootView.
   */
  public HhRecyclerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView popMenu,
      @NonNull RecyclerView recycler, @NonNull ProgressRelativeLayout status,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull HhSystemToolbarLayoutBinding toolbarLayout,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.popMenu = popMenu;
    this.recycler = recycler;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching happens separately below, only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhRecyclerLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Order is pop_menu, recycler, status, swipeLayout, toolbar_layout; the first absent one
    // leaves the block with its id.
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
      // Found as a plain View first, so the null check and error report use toolbar_layout before
      // the nested bind runs.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The views inside the toolbar section are resolved by this nested call, and its result goes
      // straight into the constructor.
      HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      // The root itself, so no lookup is needed; it must be a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new HhRecyclerLayoutBinding((RelativeLayout) rootView, popMenu, recycler, status,
          swipeLayout, binding_toolbarLayout, contentLayout);
    }
    // Only ids assigned in this method can reach here. The message uses the resource name, and the
    // method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
