/*
 * Gives typed access to the fragment_consulation_home layout: a LinearLayout root and one
 * RecyclerView found inside it. inflate builds the view tree, optionally attaches it to a parent,
 * and passes the root to bind. bind either returns a binding holding both views or reports the
 * RecyclerView's ID as missing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class FragmentConsulationHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView hhConsListRecycleView;

  public FragmentConsulationHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hhConsListRecycleView) {
    this.rootView = rootView;
    this.hhConsListRecycleView = hhConsListRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsulationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsulationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters without the view being attached; attaching is done by
    // addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consulation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsulationHomeBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean hh_cons_list_recycleView is absent, and id then holds
    // that ID for the message.
    missingId: {
      id = R.id.hh_cons_list_recycleView;
      RecyclerView hhConsListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (hhConsListRecycleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new FragmentConsulationHomeBinding((LinearLayout) rootView, hhConsListRecycleView);
    }
    // getResourceName gives the ID's full package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
