/*
 * Gives typed access to the views of the activity_hhscan layout. Either inflate overload builds
 * the layout without attaching it, optionally adds it to a parent, and hands the root to bind.
 * bind looks up the notify view and then the toolbar by id, and wraps them together with the root.
 * It stops at the first view it cannot find and passes that view's resource name to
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
 * Views of activity_hhscan: the scanner under a toolbar and a notice; the scanner fragment goes into zxing_container.
 */
public final class ActivityHhscanBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.uikit.widget.HHNotifyView notifyView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public ActivityHhscanBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull pacs.app.galmenix.com.uikit.widget.HHNotifyView notifyView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.notifyView = notifyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hhscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhscanBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id just looked up, so only the first missing view is named.
    missingId: {
      id = R.id.notify_view;
      pacs.app.galmenix.com.uikit.widget.HHNotifyView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw.
      return new ActivityHhscanBinding((android.widget.LinearLayout) rootView, notifyView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
