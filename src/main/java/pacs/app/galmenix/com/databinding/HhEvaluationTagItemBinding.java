/*
 * Wraps one evaluation tag row: a LinearLayout root holding a TextView with id tag, which bind
 * finds and keeps alongside the root. The inflate overloads build the view tree and then call
 * bind.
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
 * View binding of hh_evaluation_tag_item, one tag of the evaluation.
 */
public final class HhEvaluationTagItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tag;

  private HhEvaluationTagItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhEvaluationTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhEvaluationTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured with a separate addView rather than inflate's own attach path;
    // parent is required whenever it is true.
    View root = inflater.inflate(R.layout.hh_evaluation_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhEvaluationTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag;
      // The lookup searches below rootView; a view with this id but of another type fails with
      // ClassCastException at this assignment.
      android.widget.TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new HhEvaluationTagItemBinding((android.widget.LinearLayout) rootView, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the tag lookup returned null; the message names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
