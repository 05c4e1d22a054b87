/*
 * Wraps the evaluation footer layout, whose root must be a LinearLayout holding an EditText with
 * id comment. bind finds that child and builds the binding, and inflate first creates the view
 * tree and then calls bind.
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
 * View binding of hh_evaluation_footer, the comment box under the evaluation tags.
 */
public final class HhEvaluationFooterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.EditText comment;

  private HhEvaluationFooterBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText comment) {
    this.rootView = rootView;
    this.comment = comment;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from the
    // parent; when attachToParent is true the parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.hh_evaluation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhEvaluationFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left with break only when the child is missing, which skips the return
    // and falls through to the error below.
    missingId: {
      id = R.id.comment;
      android.widget.EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }
      return new HhEvaluationFooterBinding((android.widget.LinearLayout) rootView, comment);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
