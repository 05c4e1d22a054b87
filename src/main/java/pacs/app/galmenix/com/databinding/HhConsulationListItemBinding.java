/*
 * View binding for hh_consulation_list_item that resolves six TextViews and one ImageView under a
 * LinearLayout root. bind looks up content, extra_text, highlight_text, mark, status_tips, title
 * and type_icon in that order. The first id it cannot find ends the labelled block and is reported
 * in a NullPointerException. Both inflate overloads inflate without attaching, add the view to the
 * parent only when asked, and then bind. The fields are final and set once, so a binding keeps the
 * same views for its whole life.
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

/**
 * View binding of hh_consulation_list_item, one order row of the consultation lists.
 */
public final class HhConsulationListItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView extraText;

  @NonNull
  public final android.widget.TextView highlightText;

  @NonNull
  public final android.widget.TextView mark;

  @NonNull
  public final android.widget.TextView statusTips;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView typeIcon;

  /**
   * Private, so instances are created only by bind, after every lookup has succeeded.
   */
  private HhConsulationListItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView content, @NonNull android.widget.TextView extraText, @NonNull android.widget.TextView highlightText, @NonNull android.widget.TextView mark, @NonNull android.widget.TextView statusTips, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView typeIcon) {
    this.rootView = rootView;
    this.content = content;
    this.extraText = extraText;
    this.highlightText = highlightText;
    this.mark = mark;
    this.statusTips = statusTips;
    this.title = title;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params built for that
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.hh_consulation_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if only mark is absent, the content,
    // extra_text and highlight_text lookups succeed, id becomes the mark id, and the message names
    // mark.
    missingId: {
      id = R.id.content;
      android.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.extra_text;
      android.widget.TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }
      id = R.id.highlight_text;
      android.widget.TextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }
      id = R.id.mark;
      android.widget.TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }
      id = R.id.status_tips;
      android.widget.TextView statusTips = ViewBindings.findChildViewById(rootView, id);
      if (statusTips == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.type_icon;
      android.widget.ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter list; six of the arguments are
      // TextViews, so swapping two of them would still compile.
      return new HhConsulationListItemBinding((android.widget.LinearLayout) rootView, content, extraText, highlightText, mark, statusTips, title, typeIcon);
    }
    // getResourceName resolves the id against the root's resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
