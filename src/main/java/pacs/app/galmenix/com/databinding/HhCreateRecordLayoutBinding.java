/*
 * Plain view binding for the record sub-layout: a LinearLayout root holding one TextView record
 * button. inflate creates the view tree without attaching and optionally adds it to parent. It
 * then passes the tree to bind, which finds the button by id or throws.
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
 * View binding of hh_create_record_layout: the button that records a voice note.
 */
public final class HhCreateRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView recordButton;

  private HhCreateRecordLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView recordButton) {
    this.rootView = rootView;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching while still letting parent supply layout
    // params.
    View root = inflater.inflate(R.layout.hh_create_record_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block leaves id set to the missing view, so the error message
    // can name its resource.
    missingId: {
      id = R.id.record_button;
      android.widget.TextView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }
      // rootView must be a LinearLayout or the cast throws.
      return new HhCreateRecordLayoutBinding((android.widget.LinearLayout) rootView, recordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException that carries the missing view's resource name, rather than
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
