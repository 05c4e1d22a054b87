/*
 * Holds typed references to the five child views of the hh_message_notify_time_receive layout,
 * plus its LinearLayout root. Both inflate overloads end in bind, and a caller can also call bind
 * directly on a root that is already inflated. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent, reporting that id's resource name. Once all five are
 * found, it builds the instance through the constructor, whose fields are final from then on.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * View binding for hh_message_notify_time_receive: received video-time notice: notice text and the doctor-side tip.
 */
public final class HhMessageNotifyTimeReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  public HhMessageNotifyTimeReceiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLayout, @NonNull View dividerLine, @NonNull TextView headerText, @NonNull TextView timeText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.dividerLine = dividerLine;
    this.headerText = headerText;
    this.timeText = timeText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageNotifyTimeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params for the root, and the
    // root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageNotifyTimeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while attachToRoot false
    // stops it from adding the root. The root is added explicitly below, so bind always receives
    // the layout's own root and never the parent. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hh_message_notify_time_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageNotifyTimeReceiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of the labeled block leaves it holding the id
    // that was not found. For example, a missing time_text breaks with id equal to R.id.time_text.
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

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new HhMessageNotifyTimeReceiveBinding((LinearLayout) rootView, cardLayout, dividerLine, headerText, timeText, tipText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message passed to BindingErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
