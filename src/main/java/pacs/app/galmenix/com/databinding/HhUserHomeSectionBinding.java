/*
 * Wraps the hh_user_home_section layout, whose root is the only view exposed. inflate and bind
 * build the holder around that root without looking up any child, so binding never reports a
 * missing id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;

/**
 * View binding for hh_user_home_section.
 */
public final class HhUserHomeSectionBinding implements ViewBinding {
  @NonNull
  public final android.view.View rootView;


  public HhUserHomeSectionBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static HhUserHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhUserHomeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the section root itself while still taking layout
    // params from the parent. addView does the attaching when requested.
    View root = inflater.inflate(R.layout.hh_user_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhUserHomeSectionBinding bind(@NonNull View rootView) {
    // The section is a plain spacer with no child views to look up.
    return new HhUserHomeSectionBinding(rootView);
  }
}
