/*
 * Gives typed access to the four required children of hh_message_evaluation under its LinearLayout
 * root: divider, evaluation title, rating bar and state text. The inflate overloads inflate the
 * layout and delegate to bind. bind looks the children up in a fixed order and builds the holder
 * only when all four are found. A failed lookup goes to BindingErrors.fail with the missing id's
 * resource name.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * View binding for hh_message_evaluation: evaluation row: rating bar and rated/unrated text.
 */
public final class HhMessageEvaluationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any type under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView evaluationTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView stateText;

  public HhMessageEvaluationBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView evaluationTitle, @NonNull RatingBar ratingBar, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.divider = divider;
    this.evaluationTitle = evaluationTitle;
    this.ratingBar = ratingBar;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. Manual
    // attachment follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_message_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageEvaluationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if divider is found but evaluation_title is not, the break leaves id at
      // R.id.evaluation_title, the message names that entry, and rating_bar and state_text are
      // never looked up.
      id = R.id.evaluation_title;
      TextView evaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTitle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new HhMessageEvaluationBinding((LinearLayout) rootView, divider, evaluationTitle, ratingBar, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
