/*
 * Binds hh_create_component_gene, whose root is an HHGeneView; bind casts the root and stores that
 * one object as both rootView and geneView, and getRoot returns it.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHGeneView;

import unnamed.BindingErrors;

public final class HhCreateComponentGeneBinding implements ViewBinding {
  @NonNull
  public final HHGeneView rootView;

  /**
   * bind supplies the same object for both fields.
   */
  @NonNull
  public final HHGeneView geneView;

  public HhCreateComponentGeneBinding(@NonNull HHGeneView rootView,
      @NonNull HHGeneView geneView) {
    this.rootView = rootView;
    this.geneView = geneView;
  }

  @Override
  @NonNull
  public HHGeneView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentGeneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentGeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attach is false here so the root is not
    // added twice when addView runs below.
    View root = inflater.inflate(R.layout.hh_create_component_gene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentGeneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // A root of any other type fails this cast with ClassCastException.
    HHGeneView geneView = (HHGeneView) rootView;

    return new HhCreateComponentGeneBinding((HHGeneView) rootView, geneView);
  }
}
