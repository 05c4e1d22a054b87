/*
 * Binds the three TextViews of the hh_patient_list_add_data_item layout, whose root must be a
 * QMUILinearLayout, into one object so callers can reach date, diagnosis and patientName without
 * doing their own lookups. Both inflate overloads end in bind. bind looks up each child by ID and
 * either builds the binding or reports the first ID it could not find.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhPatientListAddDataItemBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView diagnosis;

  @NonNull
  public final TextView patientName;

  public HhPatientListAddDataItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView date, @NonNull TextView diagnosis, @NonNull TextView patientName) {
    this.rootView = rootView;
    this.date = date;
    this.diagnosis = diagnosis;
    this.patientName = patientName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientListAddDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientListAddDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so parent only supplies layout
    // parameters and bind runs on the detached root. When attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.hh_patient_list_add_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientListAddDataItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, diagnosis, patient_name, and id holds the one being tried. A
    // break out of the block therefore names the first missing child. For example, a layout
    // lacking diagnosis reports that ID even if patient_name is also absent.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.diagnosis;
      TextView diagnosis = ViewBindings.findChildViewById(rootView, id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a QMUILinearLayout; any other root type throws
      // ClassCastException here.
      return new HhPatientListAddDataItemBinding((QMUILinearLayout) rootView, date, diagnosis,
          patientName);
    }
    // The numeric ID is turned into its resource name for the error text. The null return is
    // reached only after BindingErrors.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
