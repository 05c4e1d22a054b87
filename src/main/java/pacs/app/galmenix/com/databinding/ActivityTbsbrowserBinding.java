/*
 * Gives typed access to the views of the activity_tbsbrowser layout: a LinearLayout root holding
 * an included toolbar, a WebView from the com.tencent.smtt SDK and a ProgressBar. The one-argument
 * inflate calls the three-argument inflate, which inflates the layout, attaches it if asked, and
 * passes the root to bind. bind looks up each required child by ID and builds the binding, or
 * reports the first ID it could not find.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityTbsbrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgressbar;

  public ActivityTbsbrowserBinding(@NonNull LinearLayout rootView,
      @NonNull HhSystemToolbarLayoutBinding toolbarLayout, @NonNull WebView webview,
      @NonNull ProgressBar webviewProgressbar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webview = webview;
    this.webviewProgressbar = webviewProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTbsbrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTbsbrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view; attaching happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tbsbrowser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTbsbrowserBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block so that after a break it still holds the ID that was not
    // found; for example, if toolbar_layout is found but webview is not, the message names
    // webview.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar has its own layout, so its root view is wrapped by
      // HhSystemToolbarLayoutBinding.bind rather than stored directly.
      HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progressbar;
      ProgressBar webviewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityTbsbrowserBinding((LinearLayout) rootView, binding_toolbarLayout, webview,
          webviewProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
