/*
 * Wraps hh_privacy_toolbar_layout: a LinearLayout root containing a Toolbar. bind finds the
 * toolbar by id and exposes the root twice, as rootView and as body, so both fields point at the
 * same LinearLayout. inflate creates the tree and passes it to bind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhPrivacyToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Toolbar comes before body here, unlike the field order; body receives the root again.
   */
  public HhPrivacyToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout body) {
    this.rootView = rootView;
    this.body = body;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPrivacyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPrivacyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. addView runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_privacy_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPrivacyToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // The toolbar is the only child looked up, so it is the only id that can be reported missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // body is the root itself, not a child, so it needs no lookup and cannot be missing.
      LinearLayout body = (LinearLayout) rootView;

      return new HhPrivacyToolbarLayoutBinding((LinearLayout) rootView, toolbar, body);
    }
    // Builds the message from the missing id's resource name and returns null after reporting.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
