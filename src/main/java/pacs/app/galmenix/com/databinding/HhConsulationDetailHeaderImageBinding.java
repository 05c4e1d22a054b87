/*
 * View binding for hh_consulation_detail_header_image that inflates the layout, finds its
 * RecyclerView child and keeps it with the root LinearLayout. Both inflate overloads end in bind,
 * which throws a NullPointerException naming the id when the child is absent.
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
 * View binding of hh_consulation_detail_header_image: the grid of file tiles.
 */
public final class HhConsulationDetailHeaderImageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private HhConsulationDetailHeaderImageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationDetailHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationDetailHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the root's layout params be built for
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.hh_consulation_detail_header_image, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationDetailHeaderImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the single error path, with id still holding
    // the id of the missing view.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new HhConsulationDetailHeaderImageBinding((android.widget.LinearLayout) rootView, recyclerView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
