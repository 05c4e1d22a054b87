/*
 * Holds the title and tips text views of the hh_wallert_cer_section layout, whose root is a
 * LinearLayout. The inflate methods funnel into bind, which looks both views up by id. It either
 * builds the holder or reports the missing id through BindingErrors.reportMissingView.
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
 * View binding for hh_wallert_cer_section.
 */
public final class HhWallertCerSectionBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tips;

  public HhWallertCerSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView tips) {
    this.rootView = rootView;
    this.title = title;
    this.tips = tips;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhWallertCerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhWallertCerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_wallert_cer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhWallertCerSectionBinding bind(@NonNull View rootView) {
    int id = 0;
    // id is set before each lookup, so after a break it names the view not found: a missing tips
    // with a present title leaves id at R.id.tips.
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tips;
      android.widget.TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HhWallertCerSectionBinding((android.widget.LinearLayout) rootView, title, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
