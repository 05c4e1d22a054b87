/*
 * View binding for the expert detail screen. It holds a RelativeLayout root, a refreshable
 * recycler list inside a progress layout, a toolbar, a bottom LinearLayout and four buttons.
 * inflate creates the layout and hands its root to bind. bind looks up each of the ten required
 * children by id and builds the binding only when all of them are found. Every field is final and
 * set once by the constructor, so callers read the views directly from the returned object.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;
import unnamed.BindingErrors;

/**
 * Binding for activity_hhexpert_detail: the expert (and MDT team) detail list with its bottom buttons.
 */
public final class ActivityHhexpertDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button caseRecordBtn;

  @NonNull
  public final Button consultationBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button feidaoBtn;

  @NonNull
  public final ProgressRelativeLayout progressLayout;

  @NonNull
  public final ObservableRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button videoBtn;

  /**
   * Receives the views that bind has already found; the NonNull annotations mark each of them as
   * required.
   */
  public ActivityHhexpertDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull Button caseRecordBtn, @NonNull Button consultationBtn, @NonNull RelativeLayout contentLayout, @NonNull Button feidaoBtn, @NonNull ProgressRelativeLayout progressLayout, @NonNull ObservableRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar, @NonNull Button videoBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.caseRecordBtn = caseRecordBtn;
    this.consultationBtn = consultationBtn;
    this.contentLayout = contentLayout;
    this.feidaoBtn = feidaoBtn;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.videoBtn = videoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityHhexpertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhexpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent but without attaching, so parent can still supply layout
    // params; the root is added afterwards only if asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hhexpert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhexpertDetailBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // Each step sets id before searching, so after a break id holds the first missing view. For
    // example, if bottom_layout is found but case_record_btn is absent, the message names
    // case_record_btn and the later views are never searched.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.case_record_btn;
      Button caseRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (caseRecordBtn == null) {
        break missingId;
      }

      id = R.id.consultation_btn;
      Button consultationBtn = ViewBindings.findChildViewById(rootView, id);
      if (consultationBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.feidao_btn;
      Button feidaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (feidaoBtn == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressRelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ObservableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_btn;
      Button videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new ActivityHhexpertDetailBinding((RelativeLayout) rootView, bottomLayout, caseRecordBtn, consultationBtn, contentLayout, feidaoBtn, progressLayout, recyclerView, refreshLayout, toolbar, videoBtn);
    }
    // getResourceName gives the full package:type/entry name, which makes the report readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
