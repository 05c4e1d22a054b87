/*
 * Wraps a layout whose root is an InputView, held by both rootView and content. inflate always
 * inflates without attaching, adds the root afterwards on request, and hands it to bind, which
 * casts it.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.InputView;

import unnamed.BindingErrors;

public final class HhPatientMedicCellInputLayoutBinding implements ViewBinding {
  @NonNull
  public final InputView rootView;

  @NonNull
  public final InputView content;

  public HhPatientMedicCellInputLayoutBinding(@NonNull InputView rootView,
      @NonNull InputView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public InputView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellInputLayoutBinding bind(@NonNull View rootView) {
    // Null is reported through BindingErrors.fail under the name rootView.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // A root of any other type throws ClassCastException here.
    InputView content = (InputView) rootView;

    return new HhPatientMedicCellInputLayoutBinding((InputView) rootView, content);
  }
}
