/*
 * Binds the hh_recommend_home layout: a RelativeLayout root with a divider view, a RecyclerView, a
 * search TextView, a ProgressRelativeLayout, a SwipeRefreshLayout and a Toolbar. inflate produces
 * the tree and passes it to bind. bind looks up the six children by id, one after another, and
 * stops at the first missing one. The root is stored twice, as rootView and as contentLayout. A
 * failed lookup produces a report naming the missing id and a null result, never a partial
 * binding.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

import unnamed.BindingErrors;

public final class HhRecommendHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as a plain View, so any view class carrying the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView search;

  @NonNull
  public final ProgressRelativeLayout status;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order; contentLayout comes last and is the root again.
   */
  public HhRecommendHomeBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RecyclerView recycler, @NonNull TextView search,
      @NonNull ProgressRelativeLayout status, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.line = line;
    this.recycler = recycler;
    this.search = search;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhRecommendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached by addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_recommend_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhRecommendHomeBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Lookup order is line, recycler, search, status, swipeLayout, toolbar. For example, if both
    // search and toolbar are absent, only search is reported, because the block is left at the
    // first failure.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.status;
      ProgressRelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup is needed since the root is reused; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new HhRecommendHomeBinding((RelativeLayout) rootView, line, recycler, search,
          status, swipeLayout, toolbar, contentLayout);
    }
    // getResourceName turns the stored id into its resource name for the message, and the method
    // then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
