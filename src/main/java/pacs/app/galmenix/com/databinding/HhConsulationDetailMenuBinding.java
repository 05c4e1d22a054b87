/*
 * View binding for hh_consulation_detail_menu that pairs the root LinearLayout with an inner
 * LinearLayout found by the container id. Every creation path goes through bind, which throws a
 * NullPointerException when that child cannot be found.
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
 * View binding of hh_consulation_detail_menu, the bottom menu bar of the detail screen.
 */
public final class HhConsulationDetailMenuBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A separate LinearLayout inside the root; its own children are not bound here, so the caller
   * must look up or add anything placed in it.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  private HhConsulationDetailMenuBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationDetailMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_consulation_detail_menu, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationDetailMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the container id, which the error path below
    // reports.
    missingId: {
      id = R.id.container;
      // ViewBindings.findChildViewById searches the root's descendants, so the container must sit
      // below the root, not be the root itself.
      android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new HhConsulationDetailMenuBinding((android.widget.LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
