/*
 * Binds hh_message_keyboard_funcview, a FrameLayout root that holds one RecyclerView. inflate
 * inflates the layout and calls bind. bind looks up the recycler view and either builds the holder
 * or passes the missing id's resource name to BindingErrors.fail.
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
 * Views of hh_message_keyboard_funcview: the grid of the chat keyboard's function items.
 */
public final class HhMessageKeyboardFuncviewBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  /**
   * Only a reference. No adapter or layout manager is set in this class, so callers configure the
   * view after binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public HhMessageKeyboardFuncviewBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageKeyboardFuncviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageKeyboardFuncviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. The manual attachment below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.hh_message_keyboard_funcview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageKeyboardFuncviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException for any other root type.
      return new HhMessageKeyboardFuncviewBinding((android.widget.FrameLayout) rootView, recyclerView);
    }
    // The only lookup is recycler_view, so id is always R.id.recycler_view on this path.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
