/*
 * Holds the views of a user home item: a title, a state text, a switch, an arrow and a notify text
 * under a RelativeLayout root. inflate builds the layout and passes the root to bind. bind looks
 * up the five children by id in a fixed order and builds the holder only when all of them are
 * found. If one is missing, the id of the first absent view is turned into its resource name and
 * reported through BindingErrors.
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
 * View binding for hh_user_home_item.
 */
public final class HhUserHomeItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView stateText;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchButton;

  @NonNull
  public final android.widget.ImageView arrow;

  @NonNull
  public final android.widget.TextView notifyText;

  public HhUserHomeItemBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView stateText, @NonNull androidx.appcompat.widget.SwitchCompat switchButton, @NonNull android.widget.ImageView arrow, @NonNull android.widget.TextView notifyText) {
    this.rootView = rootView;
    this.title = title;
    this.stateText = stateText;
    this.switchButton = switchButton;
    this.arrow = arrow;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhUserHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhUserHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, makes the inflater return the item
    // root rather than the parent, so bind gets the right view. The parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.hh_user_home_item, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, after the item root is in hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhUserHomeItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id = 0;
    // A labelled block stands in for nested ifs: each failed lookup breaks out to the error path
    // below.
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.state_text;
      android.widget.TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.switch_button;
      androidx.appcompat.widget.SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.arrow;
      android.widget.ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.notify_text;
      android.widget.TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new HhUserHomeItemBinding((android.widget.RelativeLayout) rootView, title, stateText, switchButton, arrow, notifyText);
    }
    // For example, when state_text is absent this yields a name of the form package:id/state_text,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    // If reportMissingView returns, the caller receives null.
    return null;
  }
}
