/*
 * Wraps a layout whose root is a MedicTextView and exposes that one view as both rootView and
 * textView. inflate builds the layout, attaches it to a parent only on request, and hands the root
 * to bind, which casts it and creates the holder.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.MedicTextView;

import unnamed.BindingErrors;

public final class HhPatientMedicCellTextBinding implements ViewBinding {
  @NonNull
  public final MedicTextView rootView;

  @NonNull
  public final MedicTextView textView;

  public HhPatientMedicCellTextBinding(@NonNull MedicTextView rootView,
      @NonNull MedicTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MedicTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellTextBinding bind(@NonNull View rootView) {
    // A null root goes to BindingErrors.fail and null is returned.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }
    // Throws ClassCastException when the root is not a MedicTextView; root and text view are one
    // object.
    MedicTextView textView = (MedicTextView) rootView;

    return new HhPatientMedicCellTextBinding((MedicTextView) rootView, textView);
  }
}
