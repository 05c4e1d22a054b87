/*
 * Binds a search screen: a text field, a pop menu label, a list inside a pull-to-refresh
 * container, a status layout, a nested toolbar binding and an inner RelativeLayout, all under a
 * RelativeLayout root. The inflate overloads build the view tree and hand it to bind, which
 * resolves the children in a fixed order and creates the holder only after every one of them is
 * found.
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

import com.xw.repo.XEditText;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

import unnamed.BindingErrors;

public final class ActivityConsultationSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView popMenu;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final XEditText search;

  @NonNull
  public final ProgressRelativeLayout status;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  /**
   * Not the same as rootView: this is a child RelativeLayout found under its own id inside the
   * root.
   */
  @NonNull
  public final RelativeLayout view;

  public ActivityConsultationSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popMenu, @NonNull RecyclerView recycler, @NonNull XEditText search,
      @NonNull ProgressRelativeLayout status, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull HhSystemToolbarLayoutBinding toolbarLayout, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.popMenu = popMenu;
    this.recycler = recycler;
    this.search = search;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.toolbarLayout = toolbarLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consultation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultationSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order pop_menu, recycler, search, status, swipeLayout, toolbar_layout,
    // view, and id always holds the last one tried. If both search and view are missing, the break
    // at search fires first, so the error names search.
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

      id = R.id.search;
      XEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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
      // toolbar_layout is fetched as a plain View and then wrapped by
      // HhSystemToolbarLayoutBinding.bind, so callers reach the toolbar's children through
      // toolbarLayout rather than through a view field of their own.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityConsultationSearchBinding((RelativeLayout) rootView, popMenu, recycler,
          search, status, swipeLayout, binding_toolbarLayout, view);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which makes the message passed to BindingErrors.missingView readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
