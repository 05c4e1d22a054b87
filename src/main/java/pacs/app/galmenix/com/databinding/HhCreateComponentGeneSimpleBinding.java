/*
 * Binds hh_create_component_gene_simple, whose root element is an HHGeneSimpleView. inflate
 * creates and optionally attaches the root, and bind casts it, storing the one object as both
 * rootView and geneSimpleView.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHGeneSimpleView;

import unnamed.BindingErrors;

public final class HhCreateComponentGeneSimpleBinding implements ViewBinding {
  @NonNull
  public final HHGeneSimpleView rootView;

  @NonNull
  public final HHGeneSimpleView geneSimpleView;

  public HhCreateComponentGeneSimpleBinding(@NonNull HHGeneSimpleView rootView,
      @NonNull HHGeneSimpleView geneSimpleView) {
    this.rootView = rootView;
    this.geneSimpleView = geneSimpleView;
  }

  @Override
  @NonNull
  public HHGeneSimpleView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentGeneSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentGeneSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attach is forced false so the step below is the
    // single place the view is added.
    View root = inflater.inflate(R.layout.hh_create_component_gene_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentGeneSimpleBinding bind(@NonNull View rootView) {
    // Null goes to BindingErrors.throwError before any cast.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // ClassCastException is thrown if the layout's root is not an HHGeneSimpleView.
    HHGeneSimpleView geneSimpleView = (HHGeneSimpleView) rootView;

    return new HhCreateComponentGeneSimpleBinding((HHGeneSimpleView) rootView, geneSimpleView);
  }
}
