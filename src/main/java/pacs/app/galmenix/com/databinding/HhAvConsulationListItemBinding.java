/*
 * Binds the hh_av_consulation_list_item resource, a LinearLayout root with a single required name
 * label. Inflating goes through bind, which returns the binding when the name view is found among
 * the root's children and otherwise reports that ID through BindingErrors.reportNull and returns
 * null.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhAvConsulationListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView name;

  public HhAvConsulationListItemBinding(LinearLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HhAvConsulationListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HhAvConsulationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root itself; attaching, if asked, is done
    // by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_av_consulation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HhAvConsulationListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new HhAvConsulationListItemBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
