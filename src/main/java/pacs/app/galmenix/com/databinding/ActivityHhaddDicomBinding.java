/*
 * Gives typed access to the views of the activity_hhadd_dicom layout: a RelativeLayout root that
 * holds an inner RelativeLayout, the add button, an HHSelectDicomView and the toolbar include,
 * which is wrapped as an HhSystemToolbarLayoutBinding. Both inflate overloads build the tree and
 * then call bind, which resolves every child before the constructor runs. A returned instance
 * therefore holds all five references.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHSelectDicomView;

import unnamed.BindingErrors;

public final class ActivityHhaddDicomBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootView;

@NonNull
public final RelativeLayout activityHhaddDicom;

@NonNull
public final Button addDicom;

@NonNull
public final HHSelectDicomView dicomView;

/**
 * The included toolbar is kept as its own binding rather than as a raw View, so its children are
 * reached through toolbarLayout.
 */
@NonNull
public final HhSystemToolbarLayoutBinding toolbarLayout;

public ActivityHhaddDicomBinding(@NonNull RelativeLayout rootView,
    @NonNull RelativeLayout activityHhaddDicom, @NonNull Button addDicom,
    @NonNull HHSelectDicomView dicomView, @NonNull HhSystemToolbarLayoutBinding toolbarLayout) {
  this.rootView = rootView;
  this.activityHhaddDicom = activityHhaddDicom;
  this.addDicom = addDicom;
  this.dicomView = dicomView;
  this.toolbarLayout = toolbarLayout;
}

@NonNull
@Override
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHhaddDicomBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHhaddDicomBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so the inflater can build matching layout params. Attaching happens
  // in the next step, so root is always the layout's own top view and never the parent.
  View root = inflater.inflate(R.layout.activity_hhadd_dicom, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityHhaddDicomBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing id is reported.
  int id;
  // id keeps the last id tried, so a break from any check leaves the failing id for the report
  // below. For example, if add_dicom is missing, id is still R.id.add_dicom when the block exits.
  missingId: {
    id = R.id.activity_hhadd_dicom;
    RelativeLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
    if (activityLayout == null) {
      break missingId;
    }

    id = R.id.add_dicom;
    Button addDicomButton = ViewBindings.findChildViewById(rootView, id);
    if (addDicomButton == null) {
      break missingId;
    }

    id = R.id.dicom_view;
    HHSelectDicomView dicomView = ViewBindings.findChildViewById(rootView, id);
    if (dicomView == null) {
      break missingId;
    }

    id = R.id.toolbar_layout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

    // The cast requires the layout's top view to be a RelativeLayout.
    return new ActivityHhaddDicomBinding((RelativeLayout) rootView, activityLayout, addDicomButton,
        dicomView, binding_toolbarLayout);
  }
  // getResourceName turns the int id into its package:type/entry name, so the message names the
  // view readably. After the report, bind returns null.
  String missingId = rootView.getResources().getResourceName(id);
  BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
  return null;
}
}
