/*
 * Binds the views of the hh_select_dicom_time_info layout. inflate builds the view tree and hands
 * it to bind, which looks up the add_time TextView and the time_container LinearLayout and wraps
 * them, with the root, in one holder whose fields never change. Callers reach the views through
 * the public final fields and the root through getRoot.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

/**
 * View binding of hh_select_dicom_time_info, the DICOM form list of examination dates.
 */
public final class HhSelectDicomTimeInfoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView addTime;

  @NonNull
  public final android.widget.LinearLayout timeContainer;

  private HhSelectDicomTimeInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addTime, @NonNull android.widget.LinearLayout timeContainer) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSelectDicomTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSelectDicomTimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching happens only through the addView below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hh_select_dicom_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSelectDicomTimeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the resource that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.add_time;
      android.widget.TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }
      id = R.id.time_container;
      android.widget.LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HhSelectDicomTimeInfoBinding((android.widget.LinearLayout) rootView, addTime, timeContainer);
    }
    // getResourceName turns the id into its full name, such as package:id/time_container, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
