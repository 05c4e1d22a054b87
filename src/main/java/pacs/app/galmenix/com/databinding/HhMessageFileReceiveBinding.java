/*
 * Wraps the hh_message_file_receive layout: a LinearLayout root holding seven required children.
 * These are the avatar, the doctor name, message time, file name and size texts, the type icon and
 * an inner LinearLayout. Either inflate overload inflates the layout and hands the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves the children one by one
 * and stops at the first missing id, which it reports through BindingErrors.fail.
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
 * View binding for hh_message_file_receive: received file row: avatar, doctor name, time, file name, file size, file icon and bubble.
 */
public final class HhMessageFileReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView typeIcon;

  /**
   * A LinearLayout nested inside the root and separate from rootView. The generic lookup in bind
   * casts whatever view carries wrap_layout to LinearLayout.
   */
  @NonNull
  public final LinearLayout wrapLayout;

  /**
   * Public, so a caller can build a holder from views it already has without any id check. bind is
   * the path that verifies every id.
   */
  public HhMessageFileReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView doctorName, @NonNull TextView messageTime, @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull ImageView typeIcon, @NonNull LinearLayout wrapLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.doctorName = doctorName;
    this.messageTime = messageTime;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.typeIcon = typeIcon;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true it must be non-null,
    // since the root is added to it by hand.
    View root = inflater.inflate(R.layout.hh_message_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageFileReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The labeled block lets any failed lookup jump to the error path
    // with id still holding the failing id.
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

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Last lookup: control reaches the constructor call only when all seven children are found.
      id = R.id.wrap_layout;
      LinearLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      return new HhMessageFileReceiveBinding((LinearLayout) rootView, avatar, doctorName, messageTime, nameText, sizeText, typeIcon, wrapLayout);
    }
    // Example: if name_text is missing, avatar, doctor_name and message_time were found, the break
    // leaves id at R.id.name_text, and size_text, type_icon and wrap_layout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
