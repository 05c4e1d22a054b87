/*
 * Gives typed access to the views of the dkplayer_layout_vod_control_view layout under a
 * FrameLayout root: a bottom bar, a ProgressBar, current and total time labels, fullscreen and
 * play images, a SeekBar and a divider view. The inflate overloads produce the view tree and pass
 * its root to bind. bind finds the eight required children in a fixed order and reports the first
 * one missing. All references are final and are set only by the constructor.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class DkplayerLayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Declared as plain View, so the layout may use any view class for this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final TextView totalTime;

  public DkplayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull ImageView fullscreen, @NonNull ImageView ivPlay,
      @NonNull SeekBar seekBar, @NonNull View splitView, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.splitView = splitView;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; the view joins parent through addView
    // just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dkplayer_layout_vod_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutVodControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break carries the missing ID out of the block; for
    // example, if all views up to iv_play exist but seekBar does not, the message names seekBar,
    // and split_view and total_time are never searched.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById returns its result cast to the declared type, so a child whose ID
      // matches but whose class differs throws ClassCastException instead of breaking out.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.split_view;
      // Because the target type is View, this lookup fails only when no view carries the ID.
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or one
      // of its subclasses.
      return new DkplayerLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, currTime, fullscreen, ivPlay, seekBar, splitView, totalTime);
    }
    // The missing ID is converted to its full resource name, in package:type/entry form, before
    // being passed to BindingErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
