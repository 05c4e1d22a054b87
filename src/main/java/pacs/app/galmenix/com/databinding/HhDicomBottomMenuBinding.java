/*
 * View binding for hh_dicom_bottom_menu. inflate creates the layout, and bind resolves the five
 * buttons and the overlay view under a FrameLayout root by id, stopping at the first one it cannot
 * find. The public constructor also lets a caller build a binding from views it already holds. The
 * binding keeps only view references; click handling and any change to the overlay's visibility
 * are left to whoever uses the fields.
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
 * Views of hh_dicom_bottom_menu: the viewer tools (play, ROI, WW/WL, clear, annotate) and the overlay that covers them in multi-window mode.
 */
public final class HhDicomBottomMenuBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.Button autoPlayButton;

  @NonNull
  public final android.widget.Button clearDrawButton;

  @NonNull
  public final android.widget.Button editWindowButton;

  @NonNull
  public final android.view.View overlayView;

  @NonNull
  public final android.widget.Button roiButton;

  @NonNull
  public final android.widget.Button tagButton;

  public HhDicomBottomMenuBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.Button autoPlayButton,
      @NonNull android.widget.Button clearDrawButton,
      @NonNull android.widget.Button editWindowButton,
      @NonNull android.view.View overlayView,
      @NonNull android.widget.Button roiButton,
      @NonNull android.widget.Button tagButton) {
    this.rootView = rootView;
    this.autoPlayButton = autoPlayButton;
    this.clearDrawButton = clearDrawButton;
    this.editWindowButton = editWindowButton;
    this.overlayView = overlayView;
    this.roiButton = roiButton;
    this.tagButton = tagButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhDicomBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhDicomBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the menu's own root for bind. If asked,
    // the root is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.hh_dicom_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhDicomBottomMenuBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: auto play, clear draw, edit window, overlay, ROI, tag. When
      // several views are missing, only the first in this order is reported.
      id = R.id.auto_play_button;
      android.widget.Button autoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayButton == null) {
        break missingId;
      }

      id = R.id.clear_draw_button;
      android.widget.Button clearDrawButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDrawButton == null) {
        break missingId;
      }

      id = R.id.edit_window_button;
      android.widget.Button editWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (editWindowButton == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      android.view.View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.roi_button;
      android.widget.Button roiButton = ViewBindings.findChildViewById(rootView, id);
      if (roiButton == null) {
        break missingId;
      }

      id = R.id.tag_button;
      android.widget.Button tagButton = ViewBindings.findChildViewById(rootView, id);
      if (tagButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new HhDicomBottomMenuBinding((android.widget.FrameLayout) rootView, autoPlayButton, clearDrawButton, editWindowButton, overlayView, roiButton, tagButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // fail receives a message naming the missing id. The method returns null only if that call
    // returns normally.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
