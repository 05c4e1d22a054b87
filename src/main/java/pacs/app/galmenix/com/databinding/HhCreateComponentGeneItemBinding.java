/*
 * Binds hh_create_component_gene_item, whose root is an HHGeneItemView. The three-argument inflate
 * builds the view and optionally attaches it, then bind casts the root and keeps it in both
 * fields, so geneItemView is the root itself.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHGeneItemView;

import unnamed.BindingErrors;

public final class HhCreateComponentGeneItemBinding implements ViewBinding {
  @NonNull
  public final HHGeneItemView rootView;

  @NonNull
  public final HHGeneItemView geneItemView;

  public HhCreateComponentGeneItemBinding(@NonNull HHGeneItemView rootView,
      @NonNull HHGeneItemView geneItemView) {
    this.rootView = rootView;
    this.geneItemView = geneItemView;
  }

  @Override
  @NonNull
  public HHGeneItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentGeneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentGeneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_component_gene_item, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentGeneItemBinding bind(@NonNull View rootView) {
    // Null is reported via BindingErrors.throwError; null is returned only if that call returns.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    HHGeneItemView geneItemView = (HHGeneItemView) rootView;

    return new HhCreateComponentGeneItemBinding((HHGeneItemView) rootView, geneItemView);
  }
}
