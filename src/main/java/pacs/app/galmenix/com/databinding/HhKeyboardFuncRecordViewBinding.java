/*
 * Holds typed references to the views of the hh_keyboard_func_record_view layout: a FrameLayout
 * root and the record ImageButton. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or hand an already inflated root to bind directly. bind looks
 * the button up by id and either builds the holder or reports the missing id through
 * BindingErrors.fail.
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
 * Views of hh_keyboard_func_record_view: the chat keyboard's voice panel.
 */
public final class HhKeyboardFuncRecordViewBinding implements ViewBinding {
  /**
   * Public and final, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageButton recordButton;

  public HhKeyboardFuncRecordViewBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.ImageButton recordButton) {
    this.rootView = rootView;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhKeyboardFuncRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhKeyboardFuncRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToParent false lets the parent's layout params
    // apply to the root. Attaching is done by hand below so that bind receives the inflated root
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_keyboard_func_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhKeyboardFuncRecordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_button;
      android.widget.ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      return new HhKeyboardFuncRecordViewBinding((android.widget.FrameLayout) rootView, recordButton);
    }
    // Reached only after a break, so id holds the lookup that returned null. getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
