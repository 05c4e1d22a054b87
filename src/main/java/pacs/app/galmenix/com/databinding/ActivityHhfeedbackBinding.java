/*
 * View binding for the feedback screen, made of a LinearLayout root with an included toolbar
 * layout and an EditText. inflate creates activity_hhfeedback and passes its root to bind. bind
 * finds the toolbar view, wraps it in a HhSystemToolbarLayoutBinding and then finds the EditText.
 * If a view is missing, bind reports it by resource name.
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
 * View binding for activity_hhfeedback.
 */
public final class ActivityHhfeedbackBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Binding of the included toolbar, built by HhSystemToolbarLayoutBinding.bind from the child
   * view with id toolbar.
   */
  @NonNull
  public final HhSystemToolbarLayoutBinding toolbar;

  @NonNull
  public final android.widget.EditText content;

  public ActivityHhfeedbackBinding(@NonNull android.widget.LinearLayout rootView, @NonNull HhSystemToolbarLayoutBinding toolbar, @NonNull android.widget.EditText content) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhfeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hhfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhfeedbackBinding bind(@NonNull View rootView) {
    // The initial 0 only satisfies definite assignment; every break path sets a real id first.
    int id = 0;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar binding is built before content is searched, so a missing content view is
      // reported only after this wrapping has run.
      HhSystemToolbarLayoutBinding toolbar = HhSystemToolbarLayoutBinding.bind(toolbarView);

      id = R.id.content;
      android.widget.EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ActivityHhfeedbackBinding((android.widget.LinearLayout) rootView, toolbar, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
