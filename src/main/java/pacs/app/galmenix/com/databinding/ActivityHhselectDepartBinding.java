/*
 * Gives typed access to the department-direction view and toolbar of activity_hhselect_depart.
 * inflate creates the layout unattached, adds it to the parent when asked, then calls bind. bind
 * looks up depart_direct_view and then toolbar. On success it wraps them with the root
 * LinearLayout; otherwise it reports the first missing id through BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.view.HHDepartDirectView;
import unnamed.BindingErrors;

/**
 * Binding for activity_hhselect_depart: the department and direction lists.
 */
public final class ActivityHhselectDepartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HHDepartDirectView departDirectView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityHhselectDepartBinding(@NonNull LinearLayout rootView, @NonNull HHDepartDirectView departDirectView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.departDirectView = departDirectView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhselectDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhselectDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater use parent to build the root's layout
    // params, while leaving the attach to the next line.
    View root = inflater.inflate(R.layout.activity_hhselect_depart, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhselectDepartBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      id = R.id.depart_direct_view;
      // The assignment casts the found view, so the view with this id must be a HHDepartDirectView
      // or it throws.
      HHDepartDirectView departDirectView = ViewBindings.findChildViewById(rootView, id);
      if (departDirectView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHhselectDepartBinding((LinearLayout) rootView, departDirectView, toolbar);
    }
    // Only reached after a break; id then holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
