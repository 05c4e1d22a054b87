/*
 * View binding for hh_consulation_detail_header_info that resolves two TextViews and an
 * HHVoiceView under a LinearLayout root. bind looks up title, content and voice_view in that
 * order, stops at the first one it cannot find, and reports that id in a NullPointerException. The
 * inflate overloads inflate without attaching, add the view to the parent only when asked, and
 * then go through the same bind.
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
 * View binding of hh_consulation_detail_header_info: a labelled line (text and/or voice).
 */
public final class HhConsulationDetailHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final pacs.app.galmenix.com.media.voice.widget.HHVoiceView voiceView;

  private HhConsulationDetailHeaderInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView content, @NonNull pacs.app.galmenix.com.media.voice.widget.HHVoiceView voiceView) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationDetailHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and its layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationDetailHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_consulation_detail_header_info, parent, false);
    // A caller that passes attachToParent true must also supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationDetailHeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // For example, if only content is missing, the message names content even though title was
    // found.
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.content;
      android.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.voice_view;
      pacs.app.galmenix.com.media.voice.widget.HHVoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }
      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HhConsulationDetailHeaderInfoBinding((android.widget.LinearLayout) rootView, title, content, voiceView);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
