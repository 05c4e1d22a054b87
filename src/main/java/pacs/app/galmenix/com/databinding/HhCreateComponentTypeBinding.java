/*
 * Binds R.layout.hh_create_component_type, whose LinearLayout root holds one HHComponentTypeView
 * under the id type_view. inflate creates the view tree and forwards its root to bind. bind either
 * returns a binding with final fields or throws when the view is missing.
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
 * View binding of hh_create_component_type: a component header.
 */
public final class HhCreateComponentTypeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as HHComponentTypeView, so the view found under type_view must be that class. A view of
   * another class fails the implicit cast on assignment in bind.
   */
  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHComponentTypeView typeView;

  private HhCreateComponentTypeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pacs.app.galmenix.com.consultation.create.widget.HHComponentTypeView typeView) {
    this.rootView = rootView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, bind receives the root view, not the parent. Attaching follows
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_create_component_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentTypeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set for the error message below.
    missingId: {
      id = R.id.type_view;
      pacs.app.galmenix.com.consultation.create.widget.HHComponentTypeView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }
      // The cast to LinearLayout holds only when the root of the layout is one.
      return new HhCreateComponentTypeBinding((android.widget.LinearLayout) rootView, typeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
