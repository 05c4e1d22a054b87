/*
 * Builds a typed holder for a layout whose RelativeLayout root contains two included sub-layouts,
 * each wrapped in its own binding. The inflate overloads create the view tree and pass it to bind,
 * which finds both children by id, binds each one, and only then builds the holder; getRoot
 * returns the root view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityAvchatLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HhAvChatingLayoutBinding chatingLayout;

  @NonNull
  public final HhAvIncomingLayoutBinding incomingLayout;

  public ActivityAvchatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HhAvChatingLayoutBinding chatingLayout,
      @NonNull HhAvIncomingLayoutBinding incomingLayout) {
    this.rootView = rootView;
    this.chatingLayout = chatingLayout;
    this.incomingLayout = incomingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvchatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view; the view is attached only in the next step, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_avchat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvchatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it is tested, so a break leaves id naming the first missing
    // child; if chating_layout is found but incoming_layout is not, the message names
    // incoming_layout.
    missingId: {
      id = R.id.chating_layout;
      View chatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatingLayout == null) {
        break missingId;
      }
      HhAvChatingLayoutBinding binding_chatingLayout = HhAvChatingLayoutBinding.bind(chatingLayout);

      id = R.id.incoming_layout;
      View incomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }
      HhAvIncomingLayoutBinding binding_incomingLayout = HhAvIncomingLayoutBinding.bind(incomingLayout);

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityAvchatLayoutBinding((RelativeLayout) rootView, binding_chatingLayout,
          binding_incomingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
