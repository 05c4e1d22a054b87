/*
 * Holds the nine required child views of hh_message_image_receive under a LinearLayout root. These
 * are two FrameLayout containers, the feedback tag, head and main images, name and send-time
 * texts, the total count text and the video icon. Instances come from bind, either directly or
 * through an inflate overload that inflates the layout first. bind resolves each id in
 * alphabetical order and stops at the first one not found, passing its resource name to
 * BindingErrors.fail. Nothing is cached, so each bind call searches the view tree again.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * View binding for hh_message_image_receive: received image/dicom row: feedback tag, avatar, cover, doctor name, time, count badge and video marker.
 */
public final class HhMessageImageReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every lookup in bind searches the whole tree under the root, so this container's children are
   * found regardless of how the layout nests them.
   */
  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final TextView feedbackTag;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final FrameLayout thumbLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Public constructor with no checks. Only bind guarantees that each view came from the matching
   * id.
   */
  public HhMessageImageReceiveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avatarLayout, @NonNull TextView feedbackTag, @NonNull ImageView headImage, @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView sendTime, @NonNull FrameLayout thumbLayout, @NonNull TextView totalCount, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.feedbackTag = feedbackTag;
    this.headImage = headImage;
    this.imageView = imageView;
    this.nameText = nameText;
    this.sendTime = sendTime;
    this.thumbLayout = thumbLayout;
    this.totalCount = totalCount;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied without attaching. Attachment then happens by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_message_image_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageImageReceiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all nine lookups one exit: a null result breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.feedback_tag;
      TextView feedbackTag = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTag == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.send_time;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      // Two lookups yield FrameLayouts and each is matched only by its own id. Swapping the ids in
      // the layout would bind each container to the other field without any error.
      id = R.id.thumb_layout;
      FrameLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HhMessageImageReceiveBinding((LinearLayout) rootView, avatarLayout, feedbackTag, headImage, imageView, nameText, sendTime, thumbLayout, totalCount, videoIcon);
    }
    // Example: if every view except video_icon is found, the first eight lookups succeed and id
    // arrives here as R.id.video_icon.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
