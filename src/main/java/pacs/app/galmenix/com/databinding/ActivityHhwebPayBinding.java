/*
 * Wraps the inflated activity_hhweb_pay tree and gives out its web view, progress bar and nested
 * toolbar binding as typed fields. Callers can inflate the layout through either inflate overload
 * or pass an existing root to bind. Both paths end in bind, which looks up each required child and
 * builds the binding only when all three are found.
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

/**
 * Binding for activity_hhweb_pay: the cashier page with its toolbar and load progress.
 */
public final class ActivityHhwebPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HhSystemToolbarLayoutBinding includeToolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewProgress;

  public ActivityHhwebPayBinding(@NonNull LinearLayout rootView, @NonNull HhSystemToolbarLayoutBinding includeToolbar, @NonNull WebView webView, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhwebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhwebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but the root is not
    // attached here. It is added below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_hhweb_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhwebPayBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup. If the block is left early, it still holds the id of the
      // child that was not found.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound at once, before the later children are checked.
      HhSystemToolbarLayoutBinding binding_includeToolbar = HhSystemToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityHhwebPayBinding((LinearLayout) rootView, binding_includeToolbar, webView, webviewProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
