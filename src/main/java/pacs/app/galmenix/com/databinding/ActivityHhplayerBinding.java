/*
 * Binds activity_hhplayer, whose root is a FrameLayout holding a close button, an error text and
 * an IjkVideoView. inflate creates the layout and passes the root to bind. bind resolves
 * close_button, error_view and video_view in that order. When one is absent, it hands a message
 * naming that id to BindingErrors.fail instead of throwing itself.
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
 * Views of activity_hhplayer: the full-screen video, its error text and the close button.
 */
public final class ActivityHhplayerBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView errorView;

  /**
   * Typed as the app's IjkVideoView, so the layout has to declare that class under video_view or
   * the cast in bind fails.
   */
  @NonNull
  public final pacs.app.galmenix.com.media.player.IjkVideoView videoView;

  public ActivityHhplayerBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.ImageView closeButton,
      @NonNull android.widget.TextView errorView,
      @NonNull pacs.app.galmenix.com.media.player.IjkVideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorView = errorView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here and the root is added to parent below, so the value returned is the
    // new root for bind.
    View root = inflater.inflate(R.layout.activity_hhplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhplayerBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.close_button;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      android.widget.TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.video_view;
      pacs.app.galmenix.com.media.player.IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, which getRoot then returns with that type.
      return new ActivityHhplayerBinding((android.widget.FrameLayout) rootView, closeButton, errorView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // This null is what bind yields only if BindingErrors.fail returns normally.
    return null;
  }
}
