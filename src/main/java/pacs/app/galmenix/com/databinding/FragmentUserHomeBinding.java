/*
 * Binds the fragment_user_home layout, a LinearLayout root holding one required button found by
 * the dicom_btn ID. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and call bind, which returns the binding or, if the button is absent, reports that ID
 * through BindingErrors.reportNull and returns null.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class FragmentUserHomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button dicomButton;

  public FragmentUserHomeBinding(LinearLayout rootView, Button dicomButton) {
    this.rootView = rootView;
    this.dicomButton = dicomButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUserHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserHomeBinding bind(View rootView) {
    int id;
    // With a single lookup, the label only serves to skip the constructor call when dicom_btn is
    // not among the root's children.
    missingId: {
      id = R.id.dicom_btn;
      Button dicomButton = ViewBindings.findChildViewById(rootView, id);
      if (dicomButton == null) {
        break missingId;
      }

      return new FragmentUserHomeBinding((LinearLayout) rootView, dicomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
