/*
 * Plain view binding for hh_create_voice_layout. inflate builds the layout and hands its root to
 * bind. bind looks up the voice container, the HHVoiceView and the delete TextView by id and keeps
 * them in final fields. No data is bound here; callers wire the views through the public fields.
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

/**
 * View binding of hh_create_voice_layout: a recorded voice note with its delete button.
 */
public final class HhCreateVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout voiceContainer;

  @NonNull
  public final pacs.app.galmenix.com.media.voice.widget.HHVoiceView voiceView;

  @NonNull
  public final android.widget.TextView deleteButton;

  private HhCreateVoiceLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout voiceContainer, @NonNull pacs.app.galmenix.com.media.voice.widget.HHVoiceView voiceView, @NonNull android.widget.TextView deleteButton) {
    this.rootView = rootView;
    this.voiceContainer = voiceContainer;
    this.voiceView = voiceView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs. The root is then added to parent separately,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hh_create_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateVoiceLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.voice_container;
      android.widget.LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }
      id = R.id.voice_view;
      pacs.app.galmenix.com.media.voice.widget.HHVoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }
      id = R.id.delete_button;
      android.widget.TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new HhCreateVoiceLayoutBinding((android.widget.LinearLayout) rootView, voiceContainer, voiceView, deleteButton);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // for the message. For example, a layout without a delete button reports the name of
    // delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
