/*
 * Holds the views of the consultation form layout: the included toolbar, the recycler view and the
 * two action buttons. Both inflate overloads end in bind, which fetches each child by id in a
 * fixed order and throws on the first one absent. A returned binding therefore has every field
 * set.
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
 * View binding of activity_hhcreate: the consultation form with its save and submit buttons.
 */
public final class ActivityHhcreateBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button saveDraftButton;

  @NonNull
  public final android.widget.Button submitButton;

  private ActivityHhcreateBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.Button saveDraftButton, @NonNull android.widget.Button submitButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.saveDraftButton = saveDraftButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhcreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhcreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the optional addView afterwards means bind works on the
    // inflated root either way. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hhcreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhcreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; a break jumps past the return to the error path with that
    // id still set.
    missingId: {
      id = R.id.toolbar_layout;
      android.view.View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // toolbarLayout is the nested binding of the included toolbar layout, built from the view
      // found under toolbar_layout.
      pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout = pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding.bind(toolbarLayoutView);
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.save_draft_button;
      android.widget.Button saveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftButton == null) {
        break missingId;
      }
      id = R.id.submit_button;
      android.widget.Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // All four children were found; the cast requires the root to be a LinearLayout.
      return new ActivityHhcreateBinding((android.widget.LinearLayout) rootView, toolbarLayout, recyclerView, saveDraftButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching here means a required child is absent, and it is reported by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
