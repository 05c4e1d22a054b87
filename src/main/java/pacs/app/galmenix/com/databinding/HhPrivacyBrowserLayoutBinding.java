/*
 * Wraps the hh_privacy_browser_layout view tree: a LinearLayout root holding a ProgressBar and a
 * WebView. inflate builds the tree and hands it to bind. bind looks up each child by id in a fixed
 * order and returns a binding holding all three views. A failed lookup stops the search and is
 * reported by resource name instead.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhPrivacyBrowserLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar hhProgress;

  @NonNull
  public final WebView webView;

  public HhPrivacyBrowserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar hhProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.hhProgress = hhProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhPrivacyBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhPrivacyBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the parent still supplies
    // layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.hh_privacy_browser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhPrivacyBrowserLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in the order hh_progress, then webView. The first one missing leaves id holding
    // its resource id, so only that one is named.
    missingId: {
      id = R.id.hh_progress;
      ProgressBar hhProgress = ViewBindings.findChildViewById(rootView, id);
      if (hhProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new HhPrivacyBrowserLayoutBinding((LinearLayout) rootView, hhProgress, webView);
    }
    // Reached only after a break. The name comes from the root view's resources, and the method
    // returns null after reporting.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
