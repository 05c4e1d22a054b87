/*
 * Binds progress_relative_layout_error_view: a RelativeLayout root with a retry Button, an
 * ImageView and a TextView. bind resolves the three children in turn and reuses the root itself as
 * contentLayout, so contentLayout and rootView are one view. inflate produces the view tree and
 * defers to bind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ProgressRelativeLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under R.id.button_retry, not under an id named retryButton.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textContent;

  public ProgressRelativeLayoutErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button retryButton, @NonNull ImageView imageIcon,
      @NonNull RelativeLayout contentLayout, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.imageIcon = imageIcon;
    this.contentLayout = contentLayout;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRelativeLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRelativeLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. The later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.progress_relative_layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRelativeLayoutErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message.
    int id;
    // Lookups run button_retry, image_icon, text_content. With image_icon and text_content both
    // absent, the break happens at image_icon and that name is reported.
    missingId: {
      id = R.id.button_retry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // contentLayout needs no lookup and leaves id untouched. The cast fails for a root that is
      // not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new ProgressRelativeLayoutErrorViewBinding((RelativeLayout) rootView, retryButton,
          imageIcon, contentLayout, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
