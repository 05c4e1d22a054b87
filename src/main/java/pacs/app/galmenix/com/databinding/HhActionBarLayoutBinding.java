/*
 * Binds the hh_action_bar_layout resource, whose root view is itself the Toolbar, so there are no
 * children to look up. The inflate overloads pass the inflated view to bind, which only guards
 * against a null root; rootView and toolbar then refer to the same Toolbar.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhActionBarLayoutBinding implements ViewBinding {
  public final Toolbar rootView;

  public final Toolbar toolbar;

  public HhActionBarLayoutBinding(Toolbar rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static HhActionBarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HhActionBarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HhActionBarLayoutBinding bind(View rootView) {
    if (rootView == null) {
      BindingErrors.reportNull("rootView");
      return null;
    }

    // The cast throws ClassCastException if the root is not a Toolbar; with no ID lookups there is
    // no missing-view path here.
    Toolbar toolbar = (Toolbar) rootView;

    return new HhActionBarLayoutBinding((Toolbar) rootView, toolbar);
  }
}
