/*
 * Binds hh_trtc_chating_layout as a view binding. inflate builds the tree unattached, optionally
 * adds it to a parent, and passes it to bind, which finds fourteen child views one by one and
 * wraps them with the RelativeLayout root in a holder whose fields never change. The lookup order
 * is fixed, so the first absent id is the one reported, and a failure goes to BindingErrors.fail
 * with that id's resource name. Callers reach the views through the public final fields.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * Binding for hh_trtc_chating_layout (the in-call screen, included as chating_layout), with a
 * RelativeLayout root; every child lookup is required.
 */
public final class HhTrtcChatingLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final View cameraPlaceholder;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final ImageView doctorAvatar;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final Button hangupBtn;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final FrameLayout largeSizePreviewContainer;

  @NonNull
  public final Button switchAudioBtn;

  @NonNull
  public final Button switchCameraBtn;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView updateTipBtn;

  @NonNull
  public final LinearLayout updateTipLayout;

  @NonNull
  public final View uploadBadge;

  /**
   * Public, so a holder can also be built directly; the arguments are stored as given, without
   * checks, in the same order bind finds them.
   */
  public HhTrtcChatingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout audioLayout, @NonNull View cameraPlaceholder, @NonNull RelativeLayout controlLayout, @NonNull ImageView doctorAvatar, @NonNull TextView doctorName, @NonNull Button hangupBtn, @NonNull Button infoBtn, @NonNull FrameLayout largeSizePreviewContainer, @NonNull Button switchAudioBtn, @NonNull Button switchCameraBtn, @NonNull TextView timeText, @NonNull TextView updateTipBtn, @NonNull LinearLayout updateTipLayout, @NonNull View uploadBadge) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.cameraPlaceholder = cameraPlaceholder;
    this.controlLayout = controlLayout;
    this.doctorAvatar = doctorAvatar;
    this.doctorName = doctorName;
    this.hangupBtn = hangupBtn;
    this.infoBtn = infoBtn;
    this.largeSizePreviewContainer = largeSizePreviewContainer;
    this.switchAudioBtn = switchAudioBtn;
    this.switchCameraBtn = switchCameraBtn;
    this.timeText = timeText;
    this.updateTipBtn = updateTipBtn;
    this.updateTipLayout = updateTipLayout;
    this.uploadBadge = uploadBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhTrtcChatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhTrtcChatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_trtc_chating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhTrtcChatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first required child view that is missing.
    missingId: {
      // audio_layout is looked up first, so it is the one reported when several ids are absent.
      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.camera_placeholder;
      // Typed as plain View, so any widget class under this id is accepted; the same holds for
      // upload_badge.
      View cameraPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cameraPlaceholder == null) {
        break missingId;
      }

      id = R.id.control_layout;
      RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.doctor_avatar;
      ImageView doctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (doctorAvatar == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.hangup_btn;
      // Each lookup's type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of breaking out.
      Button hangupBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangupBtn == null) {
        break missingId;
      }

      id = R.id.info_btn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.large_size_preview_container;
      FrameLayout largeSizePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeSizePreviewContainer == null) {
        break missingId;
      }

      id = R.id.switch_audio_btn;
      Button switchAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioBtn == null) {
        break missingId;
      }

      id = R.id.switch_camera_btn;
      Button switchCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBtn == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.update_tip_btn;
      // update_tip_btn is bound as a TextView, so any TextView subclass, Button included, fits.
      TextView updateTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateTipBtn == null) {
        break missingId;
      }

      id = R.id.update_tip_layout;
      LinearLayout updateTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateTipLayout == null) {
        break missingId;
      }

      id = R.id.upload_badge;
      // This is the last lookup; when it succeeds, all fourteen ids have been found.
      View uploadBadge = ViewBindings.findChildViewById(rootView, id);
      if (uploadBadge == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout.
      return new HhTrtcChatingLayoutBinding((RelativeLayout) rootView, audioLayout, cameraPlaceholder, controlLayout, doctorAvatar, doctorName, hangupBtn, infoBtn, largeSizePreviewContainer, switchAudioBtn, switchCameraBtn, timeText, updateTipBtn, updateTipLayout, uploadBadge);
    }
    // id still holds the resource whose lookup failed, and getResourceName gives its full name,
    // such as package:id/upload_badge.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, since lookups after it never run.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
