/*
 * Wraps an inflated activity_meter_edit_layout tree in typed fields for its toolbar, progress bar
 * and web view. Both inflate overloads build the tree and hand it to bind. bind looks the three
 * children up by id and binds the toolbar include through HhSystemToolbarLayoutBinding. It throws
 * a NullPointerException naming the first id it cannot find.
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
 * View binding of activity_meter_edit_layout: the web form being filled in.
 */
public final class ActivityMeterEditLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final android.widget.ProgressBar webViewProgress;

  @NonNull
  public final android.webkit.WebView webView;

  private ActivityMeterEditLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout, @NonNull android.widget.ProgressBar webViewProgress, @NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webViewProgress = webViewProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeterEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeterEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_meter_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeterEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the missing view; e.g. if
    // web_view_progress is absent, the toolbar is bound but discarded and the message names
    // web_view_progress.
    missingId: {
      id = R.id.toolbar_layout;
      android.view.View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding toolbarLayout = pacs.app.galmenix.com.databinding.HhSystemToolbarLayoutBinding.bind(toolbarLayoutView);
      id = R.id.web_view_progress;
      android.widget.ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }
      id = R.id.web_view;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityMeterEditLayoutBinding((android.widget.LinearLayout) rootView, toolbarLayout, webViewProgress, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
