/*
 * Wraps an inflated hh_bottom_drawer_item_images tree: a FrameLayout root holding one
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up recycler_view and
 * either returns the wrapper or reports the missing id to BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * Binding for hh_bottom_drawer_item_images, a horizontal strip of thumbnails in the case drawer.
 */
public final class HhBottomDrawerItemImagesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public, so callers can wrap views they already hold without the lookup in bind.
   */
  public HhBottomDrawerItemImagesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhBottomDrawerItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhBottomDrawerItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_bottom_drawer_item_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhBottomDrawerItemImagesBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first required child view that is missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new HhBottomDrawerItemImagesBinding((FrameLayout) rootView, recyclerView);
    }
    // Reached only after the break; id then still holds R.id.recycler_view, whose resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // If fail returns, bind and both inflate overloads return null.
    return null;
  }
}
