/*
 * Wraps an inflated hh_broker_layout tree: a LinearLayout root, the included system toolbar as its
 * own nested binding, and a broker_name TextView. inflate builds the tree unattached and calls
 * bind. bind finds the two children in order and hands the first missing id to
 * BindingErrors.reportMissingView.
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
 * View binding for hh_broker_layout.
 */
public final class HhBrokerLayoutBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * A nested binding over the included toolbar, created in bind from the included view.
   */
  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final android.widget.TextView brokerName;

  public HhBrokerLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull HhSystemToolbarLayoutBinding toolbarBinding, @NonNull android.widget.TextView brokerName) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.brokerName = brokerName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhBrokerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhBrokerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added only after inflating.
    View root = inflater.inflate(R.layout.hh_broker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhBrokerLayoutBinding bind(@NonNull View rootView) {
    // The initial 0 is always overwritten before any break.
    int id = 0;
    missingId: {
      id = R.id.toolbar_binding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The toolbar binding does its own required-view lookup inside the included view.
      HhSystemToolbarLayoutBinding toolbarBinding = HhSystemToolbarLayoutBinding.bind(toolbarBindingView);

      id = R.id.broker_name;
      android.widget.TextView brokerName = ViewBindings.findChildViewById(rootView, id);
      if (brokerName == null) {
        break missingId;
      }

      return new HhBrokerLayoutBinding((android.widget.LinearLayout) rootView, toolbarBinding, brokerName);
    }
    // id names whichever lookup failed; a missing broker_name is named even though the toolbar was
    // already bound.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    // If reportMissingView returns, the result is null.
    return null;
  }
}
