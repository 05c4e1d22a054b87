/*
 * Binds the frame_video_container_layout resource, a FrameLayout root with five required children
 * looked up by ID. Both inflate overloads funnel into bind, which checks the children in field
 * order and builds the binding only when all five are present, otherwise handing the missing ID to
 * BindingErrors.reportNull and returning null. The root is stored twice, as rootView and
 * rootFrameLayout, so a binding made by bind has both fields on the same view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class FrameVideoContainerLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView chatAudioName;

  public final ImageView chatAudioPhoto;

  public final LinearLayout frameAudio;

  public final ImageView hhIvSpeaking;

  public final FrameLayout hhVideoPreview;

  /**
   * When built through bind this is the same object as rootView, not a separate child.
   */
  public final FrameLayout rootFrameLayout;

  public FrameVideoContainerLayoutBinding(FrameLayout rootView,
      TextView chatAudioName, ImageView chatAudioPhoto,
      LinearLayout frameAudio, ImageView hhIvSpeaking,
      FrameLayout hhVideoPreview, FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.chatAudioName = chatAudioName;
    this.chatAudioPhoto = chatAudioPhoto;
    this.frameAudio = frameAudio;
    this.hhIvSpeaking = hhIvSpeaking;
    this.hhVideoPreview = hhVideoPreview;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameVideoContainerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameVideoContainerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, which bind needs as its search root;
    // attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_video_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameVideoContainerLayoutBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.chat_audio_name;
      TextView chatAudioName = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioName == null) {
        break missingId;
      }

      id = R.id.chat_audio_photo;
      ImageView chatAudioPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioPhoto == null) {
        break missingId;
      }

      id = R.id.frame_audio;
      LinearLayout frameAudio = ViewBindings.findChildViewById(rootView, id);
      if (frameAudio == null) {
        break missingId;
      }

      id = R.id.hh_iv_speaking;
      ImageView hhIvSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (hhIvSpeaking == null) {
        break missingId;
      }

      id = R.id.hh_video_preview;
      FrameLayout hhVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (hhVideoPreview == null) {
        break missingId;
      }

      // The root view is also exposed as its own field.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new FrameVideoContainerLayoutBinding((FrameLayout) rootView, chatAudioName,
          chatAudioPhoto, frameAudio, hhIvSpeaking, hhVideoPreview, rootFrameLayout);
    }
    // id is left at the last ID tried, e.g. R.id.hh_iv_speaking when that is the first absent
    // child, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
