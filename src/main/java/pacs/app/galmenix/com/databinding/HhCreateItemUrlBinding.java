/*
 * Holds the root LinearLayout and the single HHUrlView of hh_create_item_url, found by id with
 * ViewBindings and no data binding. inflate always inflates without attaching and then passes the
 * root to bind. bind throws if the HHUrlView cannot be found.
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
 * View binding of hh_create_item_url: a web form (meter) row.
 */
public final class HhCreateItemUrlBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHUrlView urlView;

  /**
   * Private, so instances come only from bind after the view has been found.
   */
  private HhCreateItemUrlBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pacs.app.galmenix.com.consultation.create.widget.HHUrlView urlView) {
    this.rootView = rootView;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateItemUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateItemUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards. This way bind
    // always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.hh_create_item_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateItemUrlBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to a single error path.
    missingId: {
      id = R.id.url_view;
      pacs.app.galmenix.com.consultation.create.widget.HHUrlView urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }
      // The cast assumes the root of hh_create_item_url is a LinearLayout.
      return new HhCreateItemUrlBinding((android.widget.LinearLayout) rootView, urlView);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
