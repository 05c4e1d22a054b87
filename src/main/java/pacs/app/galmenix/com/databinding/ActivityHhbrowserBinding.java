/*
 * Wraps the activity_hhbrowser layout: a LinearLayout root that holds the shared toolbar binding,
 * a WebView and a ProgressBar. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each child by id and constructs the binding only after all of them are found.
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

public final class ActivityHhbrowserBinding implements ViewBinding {
@NonNull
public final LinearLayout rootView;

@NonNull
public final HhSystemToolbarLayoutBinding toolbarLayout;

@NonNull
public final WebView webView;

@NonNull
public final ProgressBar webviewProgressbar;

public ActivityHhbrowserBinding(@NonNull LinearLayout rootView,
    @NonNull HhSystemToolbarLayoutBinding toolbarLayout, @NonNull WebView webView,
    @NonNull ProgressBar webviewProgressbar) {
  this.rootView = rootView;
  this.toolbarLayout = toolbarLayout;
  this.webView = webView;
  this.webviewProgressbar = webviewProgressbar;
}

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHhbrowserBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so the top view gets no parent-derived layout params until it is
  // attached somewhere else.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHhbrowserBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_hhbrowser, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityHhbrowserBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing id is reported.
  int id;
  missingId: {
    // The toolbar is looked up and bound first, so its nested binding is built before the WebView
    // and progress bar are checked. If a later check misses, that nested binding is discarded.
    id = R.id.toolbar_layout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

    id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      break missingId;
    }

    id = R.id.webview_progressbar;
    ProgressBar webviewProgressbar = ViewBindings.findChildViewById(rootView, id);
    if (webviewProgressbar == null) {
      break missingId;
    }

    // This cast succeeds only if the layout's top view is a LinearLayout.
    return new ActivityHhbrowserBinding((LinearLayout) rootView, binding_toolbarLayout, webView,
        webviewProgressbar);
  }
  // Reached only by a break, with id holding the id of the first absent view.
  String missingId = rootView.getResources().getResourceName(id);
  BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
  return null;
}
}
