/*
 * View binding for hh_consulation_list_section that pairs the root LinearLayout with two TextViews
 * found by the cons_section_txt and more ids. bind checks them in that order and throws a
 * NullPointerException naming the first one missing. inflate always ends in bind, so a layout
 * lacking either id fails when the binding is created.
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
 * View binding of hh_consulation_list_section, a group header of the consultation list.
 */
public final class HhConsulationListSectionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView consSectionTxt;

  @NonNull
  public final android.widget.TextView more;

  private HhConsulationListSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView consSectionTxt, @NonNull android.widget.TextView more) {
    this.rootView = rootView;
    this.consSectionTxt = consSectionTxt;
    this.more = more;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; whether to attach is decided below.
    View root = inflater.inflate(R.layout.hh_consulation_list_section, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cons_section_txt;
      android.widget.TextView consSectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (consSectionTxt == null) {
        break missingId;
      }
      // id is reset here, so a missing more view is named in the error rather than
      // cons_section_txt.
      id = R.id.more;
      android.widget.TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new HhConsulationListSectionBinding((android.widget.LinearLayout) rootView, consSectionTxt, more);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
