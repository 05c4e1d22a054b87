/*
 * Binds the hh_create_commponent_radio layout, whose root element is an HHRadioView, exposing it
 * as both rootView and radioView; inflation runs through the three-argument inflate, which hands
 * the result to bind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHRadioView;

import unnamed.BindingErrors;

public final class HhCreateCommponentRadioBinding implements ViewBinding {
  @NonNull
  public final HHRadioView rootView;

  @NonNull
  public final HHRadioView radioView;

  public HhCreateCommponentRadioBinding(@NonNull HHRadioView rootView,
      @NonNull HHRadioView radioView) {
    this.rootView = rootView;
    this.radioView = radioView;
  }

  @Override
  @NonNull
  public HHRadioView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateCommponentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateCommponentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_commponent_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateCommponentRadioBinding bind(@NonNull View rootView) {
    // A null root goes to BindingErrors.throwError; the return null below runs only if that call
    // returns.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // Throws ClassCastException if the layout's root is some other view type.
    HHRadioView radioView = (HHRadioView) rootView;

    return new HhCreateCommponentRadioBinding((HHRadioView) rootView, radioView);
  }
}
