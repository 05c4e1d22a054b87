/*
 * Holds typed references to a LinearLayout root and its three children: a date TextView, a
 * RelativeLayout and a SectionTitleView. inflate creates the layout and passes its root to bind.
 * bind looks each child up by id in a fixed order and builds the holder only when all three are
 * found. The first missing id stops the lookup and is turned into its resource name for the error
 * message.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.SectionTitleView;

import unnamed.BindingErrors;

public final class HhPatientMedicCellSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final RelativeLayout selectParent;

  @NonNull
  public final SectionTitleView selectTitle;

  public HhPatientMedicCellSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectDate, @NonNull RelativeLayout selectParent,
      @NonNull SectionTitleView selectTitle) {
    this.rootView = rootView;
    this.selectDate = selectDate;
    this.selectParent = selectParent;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPatientMedicCellSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPatientMedicCellSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.hh_patient_medic_cell_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPatientMedicCellSelectLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path after it instead
    // of nesting the checks.
    missingId: {
      id = R.id.select_date;
      // A null result breaks out with id still set to select_date, so the later lookups are
      // skipped.
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.select_parent;
      RelativeLayout selectParent = ViewBindings.findChildViewById(rootView, id);
      if (selectParent == null) {
        break missingId;
      }

      id = R.id.select_title;
      SectionTitleView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast assumes the top view of the
      // layout is a LinearLayout.
      return new HhPatientMedicCellSelectLayoutBinding((LinearLayout) rootView, selectDate,
          selectParent, selectTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, it gives a
    // name ending in id/select_parent when the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
