/*
 * Binds hh_record_view, a RelativeLayout holding a background view, bottom and control layouts,
 * cancel and send buttons, a DonutProgress, an HHKeyboardRecordView, a divider line, notify and
 * time texts, and a stop-or-play image. inflate creates the tree and calls bind. bind resolves the
 * eleven children by id in a fixed order and builds the binding only when all of them are found.
 * Several fields have names that differ from their ids: for example, background comes from bg and
 * cancelButton from cancel.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.message.widget.funcView.HHKeyboardRecordView;

import unnamed.BindingErrors;

public final class HhRecordViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by the id bg and typed as a plain View, so any view class fits.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Found under the id cancel; sendButton is found under send in the same way.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Found under the id control.
   */
  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final HHKeyboardRecordView initView;

  @NonNull
  public final View line;

  /**
   * Found under the id notify; timeText is found under time.
   */
  @NonNull
  public final TextView notifyText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView stopOrPlay;

  @NonNull
  public final TextView timeText;

  /**
   * Parameters follow the same order as the lookups in bind, so the constructor call there lines
   * up one to one.
   */
  public HhRecordViewBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull LinearLayout bottomLayout, @NonNull Button cancelButton,
      @NonNull RelativeLayout controlLayout, @NonNull DonutProgress donutProgress,
      @NonNull HHKeyboardRecordView initView, @NonNull View line, @NonNull TextView notifyText,
      @NonNull Button sendButton, @NonNull ImageView stopOrPlay, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.background = background;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.controlLayout = controlLayout;
    this.donutProgress = donutProgress;
    this.initView = initView;
    this.line = line;
    this.notifyText = notifyText;
    this.sendButton = sendButton;
    this.stopOrPlay = stopOrPlay;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the view when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhRecordViewBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Eleven lookups in the order bg, bottom_layout, cancel, control, donut_progress, init_view,
    // line, notify, send, stop_or_play, time. id always holds the last id tried, so a break names
    // the first absent view.
    missingId: {
      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.control;
      RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.init_view;
      HHKeyboardRecordView initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notify;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.send;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.stop_or_play;
      ImageView stopOrPlay = ViewBindings.findChildViewById(rootView, id);
      if (stopOrPlay == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new HhRecordViewBinding((RelativeLayout) rootView, background, bottomLayout,
          cancelButton, controlLayout, donutProgress, initView, line, notifyText, sendButton,
          stopOrPlay, timeText);
    }
    // Converts the failed id into its resource name for the message, then returns null after
    // reporting.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
