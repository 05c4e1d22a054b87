/*
 * Binds the hh_message_voice_receive row: a LinearLayout root with an avatar, the doctor name, the
 * message time, an HHVoiceView for the clip and the voice container. The inflate overloads inflate
 * the layout detached and pass its root to bind, attaching it only on request. bind looks up each
 * child by id in declaration order, typed to the field's class. Binding succeeds only when all
 * five exist; the first missing id is reported by resource name.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.media.voice.widget.HHVoiceView;

import unnamed.BindingErrors;

/**
 * View binding for hh_message_voice_receive: received voice row: avatar, doctor name, time, voice player and bubble.
 */
public final class HhMessageVoiceReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final HHVoiceView messageVoice;

  @NonNull
  public final LinearLayout voiceLayout;

  public HhMessageVoiceReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView doctorName, @NonNull TextView messageTime, @NonNull HHVoiceView messageVoice, @NonNull LinearLayout voiceLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.doctorName = doctorName;
    this.messageTime = messageTime;
    this.messageVoice = messageVoice;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhMessageVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhMessageVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.hh_message_voice_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhMessageVoiceReceiveBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, each setting id first, so the break path always knows
    // which view was missing. For example, a row without message_voice fails at the fourth lookup
    // with id equal to R.id.message_voice.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_voice;
      // The found view is assigned to an HHVoiceView variable, so the element with this id must be
      // that widget or a subclass, or a ClassCastException follows.
      HHVoiceView messageVoice = ViewBindings.findChildViewById(rootView, id);
      if (messageVoice == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HhMessageVoiceReceiveBinding((LinearLayout) rootView, avatar, doctorName, messageTime, messageVoice, voiceLayout);
    }
    // Reached only when a lookup returned null; the message carries the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
