/*
 * Collects the views of hh_immuno_list_layout: a nested toolbar binding, a wrapper RelativeLayout,
 * a RecyclerView, a SwipeRefreshLayout, a WaveSideBar letter index and an ImmunoSelectedView. The
 * constructor is private, so instances come only from bind, called directly or through the inflate
 * overloads. bind fails unless all six children are found by id. The root field is private and
 * reached through getRoot.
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
 * View binding of hh_immuno_list_layout: the marker list with its letter index and the selection bar.
 */
public final class HhImmunoListLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * The toolbar comes from an included layout, so it is held as its own binding rather than as a
   * bare view.
   */
  @NonNull
  public final pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final android.widget.RelativeLayout wrapperLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

  @NonNull
  public final com.gjiazhe.wavesidebar.WaveSideBar sideIndexBar;

  @NonNull
  public final pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedView selectedView;

  private HhImmunoListLayoutBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout, @NonNull android.widget.RelativeLayout wrapperLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout, @NonNull com.gjiazhe.wavesidebar.WaveSideBar sideIndexBar, @NonNull pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedView selectedView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.wrapperLayout = wrapperLayout;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.sideIndexBar = sideIndexBar;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhImmunoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhImmunoListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself for bind; the later
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_immuno_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhImmunoListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included toolbar is found by the id on its include, and only its root view is checked
      // here; HhSystemToolbarLayoutBinding.bind then binds that view's own children.
      id = R.id.toolbar_layout;
      android.view.View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout = pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding.bind(toolbarLayoutView);
      // Each following lookup stores its id first, so a break reports exactly the child that was
      // absent; with both swipe_layout and selected_view missing, swipe_layout is named.
      id = R.id.wrapper_layout;
      android.widget.RelativeLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipe_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      id = R.id.side_index_bar;
      com.gjiazhe.wavesidebar.WaveSideBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar == null) {
        break missingId;
      }
      // findChildViewById is generic, so if the view with this id is of another class, the
      // ClassCastException surfaces at this assignment.
      id = R.id.selected_view;
      pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedView selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }
      return new HhImmunoListLayoutBinding((android.widget.RelativeLayout) rootView, toolbarLayout, wrapperLayout, recyclerView, swipeLayout, sideIndexBar, selectedView);
    }
    // A missing child ends bind with a NullPointerException whose message carries the full
    // resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
