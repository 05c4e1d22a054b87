/*
 * Holds the views of a settings row: a title, a value text, a switch and an arrow under a
 * RelativeLayout root. inflate creates the layout and hands its root to bind. bind looks up the
 * four children by id in that order and builds the holder only if every one exists. At the first
 * missing child the lookups stop, its resource name is reported through BindingErrors and null is
 * returned. Nothing is shown or hidden here; callers set the text, switch state and visibility
 * through the public fields.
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
 * View binding for hh_user_set_item.
 */
public final class HhUserSetItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchButton;

  @NonNull
  public final android.widget.ImageView arrow;

  public HhUserSetItemBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView valueText, @NonNull androidx.appcompat.widget.SwitchCompat switchButton, @NonNull android.widget.ImageView arrow) {
    this.rootView = rootView;
    this.title = title;
    this.valueText = valueText;
    this.switchButton = switchButton;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhUserSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhUserSetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root rather than the parent, which
    // bind needs. The parent still provides layout params.
    View root = inflater.inflate(R.layout.hh_user_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhUserSetItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view.
    int id = 0;
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value_text;
      android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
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

      // Reached only when all four lookups succeed. The cast requires a RelativeLayout root.
      return new HhUserSetItemBinding((android.widget.RelativeLayout) rootView, title, valueText, switchButton, arrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent value_text produces a message ending in id/value_text. If
    // reportMissingView returns, null follows.
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
