/*
 * Gives typed access to the views of the activity_hhabout layout: an icon, a version text, privacy
 * and protocol buttons and the included toolbar's binding. inflate creates the layout and passes
 * its root to bind. bind locates each child by id and returns a filled binding. At the first
 * absent view, it reports that view's resource name and returns null instead.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityHhaboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final Button privacyButton;

  /**
   * Bound from R.id.protocol; the field name and the id differ, as they also do for privacyButton
   * and R.id.privacy.
   */
  @NonNull
  public final Button protocolButton;

  @NonNull
  public final HhSystemToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView version;

  public ActivityHhaboutBinding(@NonNull RelativeLayout root, @NonNull ImageView aboutIcon,
      @NonNull Button privacyButton, @NonNull Button protocolButton,
      @NonNull HhSystemToolbarLayoutBinding toolbar, @NonNull TextView version) {
    this.root = root;
    this.aboutIcon = aboutIcon;
    this.privacyButton = privacyButton;
    this.protocolButton = protocolButton;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHhaboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply and the result is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hhabout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHhaboutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Checks run in the order about_icon, privacy, protocol, toolbar_layout, version. The labeled
    // block is left at the first null, so later ids are never looked up.
    missingId: {
      id = R.id.about_icon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.privacy;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.protocol;
      Button protocolButton = ViewBindings.findChildViewById(rootView, id);
      if (protocolButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar binding is created before version is looked up, so an absent version is only
      // found after this binding already exists.
      HhSystemToolbarLayoutBinding binding_toolbar = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityHhaboutBinding((RelativeLayout) rootView, aboutIcon, privacyButton,
          protocolButton, binding_toolbar, version);
    }
    // Only reached through a break, with id still naming the failed lookup, e.g. R.id.version when
    // the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
