/*
 * Holds the views of a received voice message: a duration text, an error icon and its error
 * layout, a loading bar, and a voice icon and its voice layout, all under a LinearLayout root.
 * inflate builds the layout and hands its root to bind. bind looks up the six children in a fixed
 * order and builds the holder only when every one is present. A missing child is named by its
 * resource name and passed to BindingErrors.fail. Nothing is shown or hidden here; callers switch
 * the loading, error and voice views through the public fields.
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
 * Views of hh_voice_view_receive: a received voice message (icon on the left).
 */
public final class HhVoiceViewReceiveBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.ImageView errorIcon;

  @NonNull
  public final android.widget.FrameLayout errorLayout;

  @NonNull
  public final android.widget.ProgressBar loadingBar;

  @NonNull
  public final android.widget.ImageView voiceIcon;

  @NonNull
  public final android.widget.LinearLayout voiceLayout;

  public HhVoiceViewReceiveBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView durationText,
      @NonNull android.widget.ImageView errorIcon,
      @NonNull android.widget.FrameLayout errorLayout,
      @NonNull android.widget.ProgressBar loadingBar,
      @NonNull android.widget.ImageView voiceIcon,
      @NonNull android.widget.LinearLayout voiceLayout) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.voiceIcon = voiceIcon;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhVoiceViewReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhVoiceViewReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the message root, not the parent; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.hh_voice_view_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhVoiceViewReceiveBinding bind(@NonNull View rootView) {
    // id may start unassigned because every path to the error code first assigns it inside the
    // labelled block.
    int id;
    missingId: {
      id = R.id.duration_text;
      android.widget.TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.error_icon;
      android.widget.ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_layout;
      android.widget.FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      android.widget.ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      android.widget.ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // Last lookup; the constructor below is reached only when all six views exist.
      id = R.id.voice_layout;
      android.widget.LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HhVoiceViewReceiveBinding((android.widget.LinearLayout) rootView, durationText, errorIcon, errorLayout, loadingBar, voiceIcon, voiceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing loading_bar yields a message ending in id/loading_bar. If fail
    // returns, the caller receives null.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
