/*
 * Binds hh_create_component_dicom, whose root element is an HHSelectDicomView. All inflation paths
 * end in bind, which does no child lookups and only stores the cast root twice, in rootView and
 * dicomView.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHSelectDicomView;

import unnamed.BindingErrors;

public final class HhCreateComponentDicomBinding implements ViewBinding {
  @NonNull
  public final HHSelectDicomView rootView;

  @NonNull
  public final HHSelectDicomView dicomView;

  public HhCreateComponentDicomBinding(@NonNull HHSelectDicomView rootView,
      @NonNull HHSelectDicomView dicomView) {
    this.rootView = rootView;
    this.dicomView = dicomView;
  }

  @Override
  @NonNull
  public HHSelectDicomView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentDicomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentDicomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_component_dicom, parent, false);
    // addView is called on parent only here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentDicomBinding bind(@NonNull View rootView) {
    // Null input is passed to BindingErrors.throwError; the return null runs only if that call
    // returns.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    HHSelectDicomView dicomView = (HHSelectDicomView) rootView;

    return new HhCreateComponentDicomBinding((HHSelectDicomView) rootView, dicomView);
  }
}
