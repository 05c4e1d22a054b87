/*
 * View binding for hh_dicom_toolbar_menu. bind looks up the NiceSpinner and two TextViews under a
 * LinearLayout root by id and stores them in final fields, and inflate creates the layout before
 * binding. The public constructor lets a caller supply the views directly. The first missing id is
 * reported by resource name through BindingErrors.fail.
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
 * Views of hh_dicom_toolbar_menu: the body-type window presets and the multi-window sync / 3-D point toggles.
 */
public final class HhDicomToolbarMenuBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.uikit.widget.nickSpinner.NiceSpinner bodyTypeSpinner;

  @NonNull
  public final android.widget.TextView spaceInfoView;

  @NonNull
  public final android.widget.TextView syncTitleView;

  public HhDicomToolbarMenuBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull pacs.app.galmenix.com.uikit.widget.nickSpinner.NiceSpinner bodyTypeSpinner,
      @NonNull android.widget.TextView spaceInfoView,
      @NonNull android.widget.TextView syncTitleView) {
    this.rootView = rootView;
    this.bodyTypeSpinner = bodyTypeSpinner;
    this.spaceInfoView = spaceInfoView;
    this.syncTitleView = syncTitleView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhDicomToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhDicomToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the menu's own root. It is then added to parent when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.hh_dicom_toolbar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhDicomToolbarMenuBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so after a break it names the first view that was not found.
    int id;
    missingId: {
      // The lookup order is spinner, space info, sync title; when several views are missing, only
      // the first in that order is reported.
      id = R.id.body_type_spinner;
      pacs.app.galmenix.com.uikit.widget.nickSpinner.NiceSpinner bodyTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeSpinner == null) {
        break missingId;
      }

      id = R.id.space_info_view;
      android.widget.TextView spaceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfoView == null) {
        break missingId;
      }

      id = R.id.sync_title_view;
      android.widget.TextView syncTitleView = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new HhDicomToolbarMenuBinding((android.widget.LinearLayout) rootView, bodyTypeSpinner, spaceInfoView, syncTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // fail gets a message naming the missing id. The method returns null only if that call returns
    // normally.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
