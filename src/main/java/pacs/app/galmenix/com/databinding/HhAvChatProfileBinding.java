/*
 * Binds the hh_av_chat_profile resource, a LinearLayout root with two text views, des and name,
 * and an icon image. Both inflate overloads go through bind, which looks the three children up by
 * ID in the order des, icon, name. Only when all are found does it build the binding; the first
 * missing one is named in a message to BindingErrors.reportNull, and bind returns null.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhAvChatProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView des;

  public final ImageView icon;

  public final TextView name;

  public HhAvChatProfileBinding(LinearLayout rootView, TextView des,
      ImageView icon, TextView name) {
    this.rootView = rootView;
    this.des = des;
    this.icon = icon;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HhAvChatProfileBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static HhAvChatProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_av_chat_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HhAvChatProfileBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here instead of giving the null result.
      return new HhAvChatProfileBinding((LinearLayout) rootView, des, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
