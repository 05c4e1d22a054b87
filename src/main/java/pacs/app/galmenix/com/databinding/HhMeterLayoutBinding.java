/*
 * Binds hh_meter_layout: a LinearLayout root holding a ProgressBar and a WebView. The constructor
 * is private, so instances come only from bind, whether called directly or through the inflate
 * overloads. The root field is also private and exposed only through getRoot. When a child is
 * missing, bind throws instead of reporting and returning, so it never returns null.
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
 * View binding of hh_meter_layout, a web form page with its loading bar.
 */
public final class HhMeterLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.webkit.WebView webView;

  private HhMeterLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar progressBar, @NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMeterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMeterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_meter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMeterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress_bar is looked up before web_view, so when both are absent the exception names
      // progress_bar.
      id = R.id.progress_bar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.web_view;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The root cast requires the layout's top element to be a LinearLayout.
      return new HhMeterLayoutBinding((android.widget.LinearLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends binding with a NullPointerException whose message holds the full
    // resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
