/*
 * Plain view binding, with no data-binding variables, for the example-photo row: a LinearLayout
 * root holding one RecyclerView. inflate always inflates without attaching and adds the root to
 * parent itself when asked. It then hands the root to bind, which looks the RecyclerView up by id.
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
 * View binding of hh_create_photo_demo: the row of example photos of a photo component.
 */
public final class HhCreatePhotoDemoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private HhCreatePhotoDemoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreatePhotoDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreatePhotoDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching but still uses parent for layout params;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.hh_create_photo_demo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreatePhotoDemoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the shared error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new HhCreatePhotoDemoBinding((android.widget.LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
