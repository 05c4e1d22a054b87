/*
 * Gives typed access to the views of the bottom_drawer_layout layout: a close image, a
 * RecyclerView, a loading ProgressBar and a title bar under a LinearLayout root. inflate creates
 * the view tree and passes its root to bind. bind resolves the four child IDs in order and either
 * builds the binding or reports the first missing ID through BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class BottomDrawerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout topTitle;

  public BottomDrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull RecyclerView bottomRecycler,
      @NonNull ProgressBar loading, @NonNull RelativeLayout topTitle) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomRecycler = bottomRecycler;
    this.loading = loading;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; if attachToParent is true, the view
    // is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDrawerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and jumps to the error report with id still set
    // to the ID that failed; for example, a layout lacking loading stops at that lookup, and
    // topTitle is never searched.
    missingId: {
      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_recycler;
      RecyclerView bottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycler == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.topTitle;
      RelativeLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown.
      return new BottomDrawerLayoutBinding((LinearLayout) rootView, bottomClose, bottomRecycler,
          loading, topTitle);
    }
    // The resource's full name, in package:type/entry form, is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
