/*
 * View binding for hh_consulation_detail_view, holding a RecyclerView and a plain View found under
 * the root LinearLayout. bind resolves recycler_view first and then view_divider, and throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads end in bind, so
 * the same lookups apply however the binding is made.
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
 * View binding of hh_consulation_detail_view: the order summary list at the top of the detail screen.
 */
public final class HhConsulationDetailViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final android.view.View viewDivider;

  private HhConsulationDetailViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.view.View viewDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for it, even when the view is not
    // attached.
    View root = inflater.inflate(R.layout.hh_consulation_detail_view, parent, false);
    // A null parent here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reassigning id before this lookup means a missing divider is reported under its own name,
      // not under recycler_view.
      id = R.id.view_divider;
      android.view.View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // Both lookups succeeded; the root is cast to LinearLayout, which throws if the layout root
      // is some other type.
      return new HhConsulationDetailViewBinding((android.widget.LinearLayout) rootView, recyclerView, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
