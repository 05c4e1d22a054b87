/*
 * Binds the hh_message_notify_time_send layout: a LinearLayout root holding a card, a divider, two
 * text views and an icon. The inflate overloads inflate the layout and hand its root to bind, and
 * bind can also be called directly on an inflated root. bind finds each child by id in the order
 * card, divider, time, title, icon, and builds the instance only when all five exist. Otherwise it
 * reports the first missing id.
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
 * View binding for hh_message_notify_time_send: sent video-time notice: notice text and its icon.
 */
public final class HhMessageNotifyTimeSendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeIcon;

  public HhMessageNotifyTimeSendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLayout, @NonNull View dividerLine, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.dividerLine = dividerLine;
    this.timeText = timeText;
    this.titleText = titleText;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageNotifyTimeSendBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and without parent layout params, for callers that
    // place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageNotifyTimeSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so bind gets the inflated root rather
    // than the parent. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.hh_message_notify_time_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageNotifyTimeSendBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below. Because id is
    // reassigned before every lookup, it names exactly the view that broke out, e.g.
    // R.id.type_icon when only the icon is absent.
    missingId: {
      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; getRoot returns this
      // same object.
      return new HhMessageNotifyTimeSendBinding((LinearLayout) rootView, cardLayout, dividerLine, timeText, titleText, typeIcon);
    }
    // Only a break reaches this point; the resource name gives the readable id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
