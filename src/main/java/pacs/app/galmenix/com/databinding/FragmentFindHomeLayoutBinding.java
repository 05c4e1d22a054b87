/*
 * Gives typed access to the fragment_find_home_layout layout, whose RelativeLayout root holds a
 * RecyclerView, a ProgressRelativeLayout status view, a SwipeRefreshLayout and an included
 * toolbar. inflate produces the view tree and hands its root to bind. bind resolves the four child
 * IDs in order, wraps the toolbar in its own binding and exposes the root under two fields. If any
 * ID is absent, bind reports the first missing one.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

import unnamed.BindingErrors;

public final class FragmentFindHomeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressRelativeLayout status;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  /**
   * Holds the same RelativeLayout object as rootView; bind sets both fields from the one root.
   */
  @NonNull
  public final RelativeLayout outerLayout;

  public FragmentFindHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull ProgressRelativeLayout status,
      @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull HhSystemToolbarLayoutBinding toolbarLayout,
      @NonNull RelativeLayout outerLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.toolbarLayout = toolbarLayout;
    this.outerLayout = outerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, after inflation, so that case
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_find_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports the first absent view; for example,
    // if recycler and status exist but swipeLayout does not, the toolbar is never looked up and
    // the message names swipeLayout.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.status;
      // The status view is a ProgressRelativeLayout from the app's own widgets, so the view with
      // this ID must be of that class or the cast inside the lookup fails.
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
      // The toolbar comes from an included layout, so its root is wrapped in a nested
      // HhSystemToolbarLayoutBinding that exposes the toolbar's own child views.
      HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      // The root view itself is also exposed as outerLayout.
      RelativeLayout outerLayout = (RelativeLayout) rootView;

      // Both root-typed arguments rely on the cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentFindHomeLayoutBinding((RelativeLayout) rootView, recycler, status,
          swipeLayout, binding_toolbarLayout, outerLayout);
    }
    // The ID left by the failed lookup is turned into its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
