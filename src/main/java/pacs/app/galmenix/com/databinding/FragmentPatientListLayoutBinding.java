/*
 * Gives typed access to the fragment_patient_list_layout layout: two TextViews and a RecyclerView
 * under a LinearLayout root. inflate builds the view tree, attaches it if requested, and calls
 * bind. bind finds each child by ID in order and builds the binding, or reports the first ID not
 * found.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class FragmentPatientListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView operationNumber;

  @NonNull
  public final TextView patientNumber;

  @NonNull
  public final RecyclerView recycler;

  public FragmentPatientListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operationNumber, @NonNull TextView patientNumber,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.operationNumber = operationNumber;
    this.patientNumber = patientNumber;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout parameters only; with attachToParent true the
    // view is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_patient_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup; for example, if operation_number is present but
    // patient_number is absent, the error names patient_number and recycler is not searched.
    missingId: {
      id = R.id.operation_number;
      TextView operationNumber = ViewBindings.findChildViewById(rootView, id);
      if (operationNumber == null) {
        break missingId;
      }

      id = R.id.patient_number;
      TextView patientNumber = ViewBindings.findChildViewById(rootView, id);
      if (patientNumber == null) {
        break missingId;
      }

      // The same recycler ID is used by other layouts, but the search covers only the views under
      // this rootView, so only this layout's RecyclerView can match.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type in the layout throws
      // ClassCastException.
      return new FragmentPatientListLayoutBinding((LinearLayout) rootView, operationNumber,
          patientNumber, recycler);
    }
    // getResourceName converts the saved ID to its full resource name for the message passed to
    // BindingErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
