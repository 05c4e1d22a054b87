/*
 * Wraps one inflated hh_bottom_drawer_item_images_item tree with fields for its caption, rounded
 * thumbnail and video badge. inflate builds the tree and calls bind. bind looks up the three
 * children in a fixed order and passes the id of the first absent one to BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * Binding for hh_bottom_drawer_item_images_item, one thumbnail; image_view and desc_view sit
 * directly in the FrameLayout root, so their params are FrameLayout params.
 */
public final class HhBottomDrawerItemImagesItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView descView;

  /**
   * QMUIRadiusImageView, from the QMUI library, is the thumbnail view.
   */
  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final ImageView videoIcon;

  public HhBottomDrawerItemImagesItemBinding(@NonNull FrameLayout rootView, @NonNull TextView descView, @NonNull QMUIRadiusImageView imageView, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.descView = descView;
    this.imageView = imageView;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhBottomDrawerItemImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhBottomDrawerItemImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_bottom_drawer_item_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhBottomDrawerItemImagesItemBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first required child view that is missing.
    missingId: {
      // Order matters for the message: each lookup overwrites id before it is tested, so after a
      // break id names the view that failed.
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      // Example: with desc_view present and image_view absent, the break leaves id at
      // R.id.image_view, the found descView is dropped, and video_icon is never looked up.
      id = R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // All three views were found; the root is cast to FrameLayout.
      return new HhBottomDrawerItemImagesItemBinding((FrameLayout) rootView, descView, imageView, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when fail returns; callers then get null.
    return null;
  }
}
