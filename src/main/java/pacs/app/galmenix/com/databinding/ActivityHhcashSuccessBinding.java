/*
 * Binds the activity_hhcash_success layout, which holds only a button and a Toolbar under a
 * RelativeLayout root. bind resolves both children by id before constructing the binding, and both
 * inflate overloads route through it.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityHhcashSuccessBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootView;

@NonNull
public final Button success;

/**
 * A plain androidx Toolbar found by id rather than a nested binding, so no child lookups run
 * inside it.
 */
@NonNull
public final Toolbar toolbar;

public ActivityHhcashSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button success,
    @NonNull Toolbar toolbar) {
  this.rootView = rootView;
  this.success = success;
  this.toolbar = toolbar;
}

@NonNull
@Override
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHhcashSuccessBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHhcashSuccessBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_hhcash_success, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityHhcashSuccessBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing id is reported.
  int id;
  // There are only two lookups. If success is absent, the toolbar is never searched and id still
  // names success in the report.
  missingId: {
    id = R.id.success;
    Button success = ViewBindings.findChildViewById(rootView, id);
    if (success == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    // The cast fails if the layout's top view is not a RelativeLayout.
    return new ActivityHhcashSuccessBinding((RelativeLayout) rootView, success, toolbar);
  }
  String missingId = rootView.getResources().getResourceName(id);
  BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
  return null;
}
}
