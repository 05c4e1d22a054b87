/*
 * Binds the hh_message_text_receive row: a LinearLayout root with an avatar image, the doctor
 * name, the message text, its time and the text container. inflate inflates the layout detached
 * and routes the root into bind, attaching it first when asked. bind resolves the five children by
 * id in a fixed order. It returns a new binding only when every child is present and otherwise
 * reports the resource name of the first absent one.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * View binding for hh_message_text_receive: received text row: avatar, doctor name, text bubble and time.
 */
public final class HhMessageTextReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout textLayout;

  public HhMessageTextReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView doctorName, @NonNull TextView messageText, @NonNull TextView messageTime, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.doctorName = doctorName;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root, which bind
    // needs. Attaching then happens through addView, and only if attachToParent is true, in which
    // case a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.hh_message_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageTextReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so when a child is missing and the break leaves the block,
    // id still names that child. For example, a layout without doctor_name stops at the second
    // lookup, and the later ones never run.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new HhMessageTextReceiveBinding((LinearLayout) rootView, avatar, doctorName, messageText, messageTime, textLayout);
    }
    // getResourceName expands the int id into its package:type/entry name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
