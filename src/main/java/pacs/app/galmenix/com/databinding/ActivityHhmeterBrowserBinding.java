/*
 * Holds the views of activity_hhmeter_browser: a toolbar, a tab strip, a progress bar, and a
 * WebView from the com.tencent.smtt.sdk package rather than the platform one. inflate creates the
 * layout and passes its root to bind. bind finds the four children by id in that order. It either
 * returns a filled binding or throws NullPointerException naming the first missing id. The binding
 * keeps no state beyond these view references.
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
 * View binding of activity_hhmeter_browser: one tab per web form, shown in the X5 web view.
 */
public final class ActivityHhmeterBrowserBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.ProgressBar webViewProgress;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so the layout must declare that class under
   * web_view. A platform android.webkit.WebView under this id would fail the cast when bind
   * assigns it.
   */
  @NonNull
  public final com.tencent.smtt.sdk.WebView webView;

  private ActivityHhmeterBrowserBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.ProgressBar webViewProgress, @NonNull com.tencent.smtt.sdk.WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.webViewProgress = webViewProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhmeterBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhmeterBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here and the root is added to parent below, so the inflater returns the
    // new root that bind expects.
    View root = inflater.inflate(R.layout.activity_hhmeter_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhmeterBrowserBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.web_view_progress;
      android.widget.ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }
      id = R.id.web_view;
      com.tencent.smtt.sdk.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityHhmeterBrowserBinding((android.widget.LinearLayout) rootView, toolbar, tabLayout, webViewProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
