/*
 * Binds the hh_expert_item_type_info layout, whose RelativeLayout root wraps one HHExpertView with
 * the id expert_view. inflate builds the view tree and passes its root to bind, which creates the
 * binding only when that child exists and otherwise reports the missing id through
 * BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.view.HHExpertView;

import unnamed.BindingErrors;

public final class HhExpertItemTypeInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HHExpertView expertView;

  public HhExpertItemTypeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull HHExpertView expertView) {
    this.rootView = rootView;
    this.expertView = expertView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhExpertItemTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhExpertItemTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only to create layout params. The addView below
    // does the attaching when asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_expert_item_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhExpertItemTypeInfoBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      id = R.id.expert_view;
      HHExpertView expertView = ViewBindings.findChildViewById(rootView, id);
      if (expertView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HhExpertItemTypeInfoBinding((RelativeLayout) rootView, expertView);
    }
    // Converts the id that failed into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
