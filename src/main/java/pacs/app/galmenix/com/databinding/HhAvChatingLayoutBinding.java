/*
 * Binds the hh_av_chating_layout resource, a RelativeLayout root with thirteen required children,
 * among them a HHAvConsulationInfoView found by the consulation_detail ID. Both inflate overloads
 * end in bind, which resolves the children in alphabetical order of their IDs, from audio_layout
 * to voice, and constructs the binding only if every lookup succeeds. The first failed lookup
 * sends its resource name to BindingErrors.reportNull and makes bind return null, so a caller sees
 * either all thirteen fields set or no binding at all.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.wiget.HHAvConsulationInfoView;

import unnamed.BindingErrors;

public final class HhAvChatingLayoutBinding implements ViewBinding {
  /**
   * The root view, distinct from the thirteen children; it is cast from the view handed to bind,
   * not looked up by ID.
   */
  public final RelativeLayout rootView;

  public final LinearLayout audioLayout;

  public final RelativeLayout bottomControl;

  public final LinearLayout center;

  public final Button change;

  public final HHAvConsulationInfoView consulationDetail;

  public final ImageView doctorIcon;

  public final TextView doctorName;

  public final Button handUp;

  public final LinearLayout largeSizePreview;

  public final LinearLayout smallSizePreview;

  public final FrameLayout smallSizePreviewLayout;

  public final TextView timeLabel;

  public final Button voice;

  /**
   * Takes the root and the children in field order; bind passes them by position, so swapping two
   * parameters of the same type, such as the three Buttons or the LinearLayouts, would compile but
   * wire the wrong views.
   */
  public HhAvChatingLayoutBinding(RelativeLayout rootView,
      LinearLayout audioLayout, RelativeLayout bottomControl,
      LinearLayout center, Button change,
      HHAvConsulationInfoView consulationDetail, ImageView doctorIcon,
      TextView doctorName, Button handUp, LinearLayout largeSizePreview,
      LinearLayout smallSizePreview, FrameLayout smallSizePreviewLayout,
      TextView timeLabel, Button voice) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.bottomControl = bottomControl;
    this.center = center;
    this.change = change;
    this.consulationDetail = consulationDetail;
    this.doctorIcon = doctorIcon;
    this.doctorName = doctorName;
    this.handUp = handUp;
    this.largeSizePreview = largeSizePreview;
    this.smallSizePreview = smallSizePreview;
    this.smallSizePreviewLayout = smallSizePreviewLayout;
    this.timeLabel = timeLabel;
    this.voice = voice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HhAvChatingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HhAvChatingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so it returns this layout's root, not the parent; the
    // parent still provides layout params, and addView attaches the root afterwards when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_av_chating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HhAvChatingLayoutBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      RelativeLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.consulation_detail;
      // findChildViewById is generic, so the result is typed as HHAvConsulationInfoView; a view of
      // another class under this ID fails with ClassCastException at the assignment instead of
      // breaking to the error path.
      HHAvConsulationInfoView consulationDetail = ViewBindings.findChildViewById(rootView, id);
      if (consulationDetail == null) {
        break missingId;
      }

      id = R.id.doctor_icon;
      ImageView doctorIcon = ViewBindings.findChildViewById(rootView, id);
      if (doctorIcon == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.hand_up;
      Button handUp = ViewBindings.findChildViewById(rootView, id);
      if (handUp == null) {
        break missingId;
      }

      id = R.id.large_size_preview;
      LinearLayout largeSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (largeSizePreview == null) {
        break missingId;
      }

      id = R.id.small_size_preview;
      LinearLayout smallSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreview == null) {
        break missingId;
      }

      // small_size_preview_layout is a different ID from small_size_preview just above; each is
      // checked on its own, so either one missing stops the binding.
      id = R.id.small_size_preview_layout;
      FrameLayout smallSizePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewLayout == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.voice;
      Button voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      return new HhAvChatingLayoutBinding((RelativeLayout) rootView, audioLayout, bottomControl,
          center, change, consulationDetail, doctorIcon, doctorName, handUp, largeSizePreview,
          smallSizePreview, smallSizePreviewLayout, timeLabel, voice);
    }
    // Example: if time_label is the first child not found, the eleven views already found are
    // dropped, id is R.id.time_label, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
