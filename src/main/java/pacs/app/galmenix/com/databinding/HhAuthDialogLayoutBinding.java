/*
 * Binds the hh_auth_dialog_layout resource: a LinearLayout root with an apply button, a refuse
 * button and a text_content label. inflate produces the detached view, optionally attaches it, and
 * passes it to bind, which resolves the three IDs in that order. A binding exists only when all
 * three are found; otherwise bind reports the first missing ID through BindingErrors.reportNull
 * and returns null.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhAuthDialogLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button apply;

  public final Button refuse;

  public final TextView textContent;

  public HhAuthDialogLayoutBinding(LinearLayout rootView, Button apply,
      Button refuse, TextView textContent) {
    this.rootView = rootView;
    this.apply = apply;
    this.refuse = refuse;
    this.textContent = textContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HhAuthDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HhAuthDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; the explicit addView below does
    // the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_auth_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HhAuthDialogLayoutBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.refuse;
      Button refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new HhAuthDialogLayoutBinding((LinearLayout) rootView, apply, refuse, textContent);
    }
    // If, say, refuse is absent, the apply button already found is discarded, and id is
    // R.id.refuse when its name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
