/*
 * Holds typed references for the activity_hhcer_input layout: a RelativeLayout root containing a
 * LinearLayout, an XEditText from com.xw.repo, a save button and the shared toolbar binding. Both
 * inflate overloads pass through bind, which resolves all four children before the constructor
 * runs, so every field of a returned instance is set.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.XEditText;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityHhcerInputBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootView;

@NonNull
public final LinearLayout activityHhcerInput;

/**
 * Typed as XEditText, so the view at this id in the layout must be that widget, or the assignment
 * in bind fails with a ClassCastException.
 */
@NonNull
public final XEditText input;

@NonNull
public final Button saveBtn;

@NonNull
public final HhSystemToolbarLayoutBinding toolbarLayout;

public ActivityHhcerInputBinding(@NonNull RelativeLayout rootView,
    @NonNull LinearLayout activityHhcerInput, @NonNull XEditText input, @NonNull Button saveBtn,
    @NonNull HhSystemToolbarLayoutBinding toolbarLayout) {
  this.rootView = rootView;
  this.activityHhcerInput = activityHhcerInput;
  this.input = input;
  this.saveBtn = saveBtn;
  this.toolbarLayout = toolbarLayout;
}

@NonNull
@Override
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHhcerInputBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHhcerInputBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing the parent with attach set to false lets the inflater build layout params for the
  // parent, while root stays the layout's own top view.
  View root = inflater.inflate(R.layout.activity_hhcer_input, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityHhcerInputBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing id is reported.
  int id;
  missingId: {
    id = R.id.activity_hhcer_input;
    // This local is called activityLayout here but is stored in the activityHhcerInput field.
    LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
    if (activityLayout == null) {
      break missingId;
    }

    id = R.id.input;
    XEditText input = ViewBindings.findChildViewById(rootView, id);
    if (input == null) {
      break missingId;
    }

    id = R.id.save_btn;
    Button saveBtn = ViewBindings.findChildViewById(rootView, id);
    if (saveBtn == null) {
      break missingId;
    }

    // The toolbar lookup comes last, so a layout missing several views reports the earliest one in
    // this order.
    id = R.id.toolbar_layout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

    return new ActivityHhcerInputBinding((RelativeLayout) rootView, activityLayout, input, saveBtn,
        binding_toolbarLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
  return null;
}
}
