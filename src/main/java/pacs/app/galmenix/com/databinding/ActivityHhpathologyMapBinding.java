/*
 * Binds activity_hhpathology_map: a progress bar, a platform WebView, and an included toolbar
 * layout wrapped in its own HhSystemToolbarLayoutBinding. bind resolves the three ids in order,
 * binds the included layout from its root view, and builds the binding. When an id is absent, it
 * passes a message with that id's resource name to BindingErrors.fail. All fields, rootView
 * included, are public and final.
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

import unnamed.BindingErrors;

/**
 * Views of activity_hhpathology_map: the slide map page under a toolbar, with a load progress bar.
 */
public final class ActivityHhpathologyMapBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Nested binding of the included toolbar layout; its views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  public ActivityHhpathologyMapBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ProgressBar progressBar,
      @NonNull android.webkit.WebView webView,
      @NonNull HhSystemToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhpathologyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhpathologyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so that it returns the new root; parent is used only for
    // layout params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_hhpathology_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhpathologyMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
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

      id = R.id.toolbar_layout;
      // Looked up as a plain View, since the include's id lands on the included layout's root,
      // which is then handed to HhSystemToolbarLayoutBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      // The cast requires a LinearLayout root; getRoot returns it with that type.
      return new ActivityHhpathologyMapBinding((android.widget.LinearLayout) rootView, progressBar, webView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // What happens next is left to BindingErrors.fail; the null below is what bind yields only if
    // that call returns normally.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
