/*
 * View binding for hh_consultation_list_layout that resolves a nested toolbar binding, a TextView,
 * a ProgressRelativeLayout, a SwipeRefreshLayout and a RecyclerView under the root LinearLayout.
 * bind looks them up in that order and builds the toolbar binding by calling
 * HhSystemToolbarLayoutBinding.bind on the view it finds. It stops at the first id not found and
 * throws a NullPointerException naming it. The inflate overloads inflate without attaching, add
 * the view to the parent only when asked, and then call bind.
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
 * View binding of hh_consultation_list_layout: the consultations tab.
 */
public final class HhConsultationListLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Holds a binding object, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbar;

  @NonNull
  public final android.widget.TextView searchIds;

  @NonNull
  public final pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout progressId;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipIds;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerId;

  private HhConsultationListLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbar, @NonNull android.widget.TextView searchIds, @NonNull pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout progressId, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipIds, @NonNull androidx.recyclerview.widget.RecyclerView recyclerId) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchIds = searchIds;
    this.progressId = progressId;
    this.swipIds = swipIds;
    this.recyclerId = recyclerId;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsultationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsultationListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.hh_consultation_list_layout, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsultationListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View, because the nested binding for it is created on the next step.
      android.view.View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Any exception from the nested bind is thrown from here, before the remaining lookups run.
      pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbar = pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding.bind(toolbarView);
      id = R.id.search_ids;
      android.widget.TextView searchIds = ViewBindings.findChildViewById(rootView, id);
      if (searchIds == null) {
        break missingId;
      }
      id = R.id.progress_id;
      pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout progressId = ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }
      // If both the swipe layout and the list are absent, only swip_ids is named, because the
      // search stops at the first miss.
      id = R.id.swip_ids;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipIds = ViewBindings.findChildViewById(rootView, id);
      if (swipIds == null) {
        break missingId;
      }
      id = R.id.recycler_id;
      androidx.recyclerview.widget.RecyclerView recyclerId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerId == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, with the nested toolbar binding in
      // second place.
      return new HhConsultationListLayoutBinding((android.widget.LinearLayout) rootView, toolbar, searchIds, progressId, swipIds, recyclerId);
    }
    // Only reached after a break; id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
