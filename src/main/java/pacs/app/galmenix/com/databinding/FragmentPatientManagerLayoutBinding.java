/*
 * Holds typed references to the views of the fragment_patient_manager_layout resource, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, which looks up six children by ID
 * and builds the binding only when every one is found. When a child is absent, bind passes a
 * message naming that ID to BindingErrors.reportNull and returns null, so callers get either a
 * complete binding or null.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class FragmentPatientManagerLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageButton addPatientButton;

  public final TextView centerTitle;

  public final ViewPager patientViewPager;

  public final TextView search;

  public final QMUITabSegment tabLayout;

  public final Toolbar toolbar;

  public FragmentPatientManagerLayoutBinding(LinearLayout rootView,
      AppCompatImageButton addPatientButton, TextView centerTitle,
      ViewPager patientViewPager, TextView search,
      QMUITabSegment tabLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.addPatientButton = addPatientButton;
    this.centerTitle = centerTitle;
    this.patientViewPager = patientViewPager;
    this.search = search;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPatientManagerLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static FragmentPatientManagerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the layout root when told to attach; addView does the attaching below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_patient_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPatientManagerLayoutBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it, with id
    // still set to the ID that was just tried.
    missingId: {
      id = R.id.add_patient;
      AppCompatImageButton addPatientButton = ViewBindings.findChildViewById(rootView, id);
      if (addPatientButton == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.patient_view_pager;
      ViewPager patientViewPager = ViewBindings.findChildViewById(rootView, id);
      if (patientViewPager == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      QMUITabSegment tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of reaching the null path.
      return new FragmentPatientManagerLayoutBinding((LinearLayout) rootView, addPatientButton,
          centerTitle, patientViewPager, search, tabLayout, toolbar);
    }
    // For example, if tab_layout is the first view not found, id is R.id.tab_layout and its full
    // resource name goes into the message; the local missingId does not clash with the label
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
