/*
 * Holds the two views of a selectable row, a content text and a selected-state icon, under a
 * RelativeLayout root. inflate creates the layout and hands its root to bind. bind finds
 * content_text first and selected_icon second, and reports the first missing id through
 * BindingErrors.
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
 * View binding for hh_user_select_item.
 */
public final class HhUserSelectItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.ImageView selectedIcon;

  public HhUserSelectItemBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.TextView contentText, @NonNull android.widget.ImageView selectedIcon) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhUserSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhUserSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root, not the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.hh_user_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhUserSelectItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path below can name the view that was not found.
    int id = 0;
    missingId: {
      id = R.id.content_text;
      android.widget.TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      android.widget.ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast assumes the layout root is a RelativeLayout.
      return new HhUserSelectItemBinding((android.widget.RelativeLayout) rootView, contentText, selectedIcon);
    }
    // getResourceName returns the full package:type/entry form; a missing icon gives a name ending
    // in id/selected_icon.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    // If reportMissingView returns, the caller receives null.
    return null;
  }
}
