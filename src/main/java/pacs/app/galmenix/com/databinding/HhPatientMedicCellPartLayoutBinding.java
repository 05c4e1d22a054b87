/*
 * Binds hh_patient_medic_cell_part_layout: a LinearLayout root holding a SectionTitleView title
 * and five CheckBoxes named with the suffixes hl, jz, ql, xz and yz. Both inflate overloads
 * inflate the layout detached, add the root to the parent on request, and call bind. bind looks up
 * the six children in a fixed order and builds the binding only if all of them are found;
 * otherwise it reports the first missing ID. The binding holds no state of its own, so callers
 * read and set check state directly on the CheckBox fields.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.SectionTitleView;

import unnamed.BindingErrors;

public final class HhPatientMedicCellPartLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxHl;

  @NonNull
  public final CheckBox checkboxJz;

  @NonNull
  public final CheckBox checkboxQl;

  @NonNull
  public final CheckBox checkboxXz;

  @NonNull
  public final CheckBox checkboxYz;

  @NonNull
  public final SectionTitleView partTitle;

  public HhPatientMedicCellPartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxHl, @NonNull CheckBox checkboxJz, @NonNull CheckBox checkboxQl,
      @NonNull CheckBox checkboxXz, @NonNull CheckBox checkboxYz,
      @NonNull SectionTitleView partTitle) {
    this.rootView = rootView;
    this.checkboxHl = checkboxHl;
    this.checkboxJz = checkboxJz;
    this.checkboxQl = checkboxQl;
    this.checkboxXz = checkboxXz;
    this.checkboxYz = checkboxYz;
    this.partTitle = partTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent, so
    // bind receives the view it must cast. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_part_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellPartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so at a break it names the child that failed. For
    // example, if both checkbox_xz and part_title are absent, the error names checkbox_xz, because
    // lookups stop at the first miss.
    missingId: {
      id = R.id.checkbox_hl;
      CheckBox checkboxHl = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHl == null) {
        break missingId;
      }

      id = R.id.checkbox_jz;
      CheckBox checkboxJz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxJz == null) {
        break missingId;
      }

      id = R.id.checkbox_ql;
      CheckBox checkboxQl = ViewBindings.findChildViewById(rootView, id);
      if (checkboxQl == null) {
        break missingId;
      }

      id = R.id.checkbox_xz;
      CheckBox checkboxXz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxXz == null) {
        break missingId;
      }

      id = R.id.checkbox_yz;
      CheckBox checkboxYz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxYz == null) {
        break missingId;
      }

      // The title is looked up last, so its absence is reported only when all five CheckBoxes were
      // found.
      id = R.id.part_title;
      SectionTitleView partTitle = ViewBindings.findChildViewById(rootView, id);
      if (partTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root. The CheckBox order in this call must match the
      // constructor's parameter order.
      return new HhPatientMedicCellPartLayoutBinding((LinearLayout) rootView, checkboxHl,
          checkboxJz, checkboxQl, checkboxXz, checkboxYz, partTitle);
    }
    // getResourceName gives the package:type/name form for the message. Null is returned only
    // after BindingErrors.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
