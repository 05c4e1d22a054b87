/*
 * Binds hh_system_toolbar_layout as a view binding. inflate builds the view tree unattached and
 * passes it to bind, which finds the sub_title TextView and the Toolbar under the RelativeLayout
 * root and wraps all three in a holder whose fields never change. A missing child is reported
 * through BindingErrors.reportMissingView with that child's resource name.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * View binding for hh_system_toolbar_layout: the app's toolbar with a centred subtitle over it.
 */
public final class HhSystemToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public, so a holder can also be built from views found elsewhere; the arguments are stored
   * without checks.
   */
  public HhSystemToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView subTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSystemToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSystemToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below; a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.hh_system_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSystemToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the resource that was not found, checking
    // sub_title first, then toolbar.
    missingId: {
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new HhSystemToolbarLayoutBinding((RelativeLayout) rootView, subTitle, toolbar);
    }
    // getResourceName gives the full name, such as package:id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
