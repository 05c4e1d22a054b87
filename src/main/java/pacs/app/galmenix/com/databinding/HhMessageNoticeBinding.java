/*
 * Exposes the LinearLayout root and notice TextView of hh_message_notice. The inflate overloads
 * inflate the layout and pass the root to bind. bind either finds notice_text and returns the
 * holder or hands that id's resource name to BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * View binding for hh_message_notice: plain notice row.
 */
public final class HhMessageNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled only by bind or the public constructor. The binding never writes text into it.
   */
  @NonNull
  public final TextView noticeText;

  public HhMessageNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only sets the root's layout params. Attaching happens by hand next and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.hh_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind was given a root that is not a LinearLayout.
      return new HhMessageNoticeBinding((LinearLayout) rootView, noticeText);
    }
    // With one lookup, reaching here means notice_text was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
