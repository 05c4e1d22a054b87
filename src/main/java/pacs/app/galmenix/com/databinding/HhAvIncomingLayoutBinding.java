/*
 * Binds the hh_av_incoming_layout resource, a RelativeLayout root with nine required children,
 * among them accept, cancel and refuse buttons and a HHAvCallProfileView found by header_info.
 * inflate always inflates detached, optionally attaches the result, and hands it to bind. bind
 * checks the nine IDs in alphabetical order and builds the binding only if each is found;
 * otherwise it reports the first missing ID through BindingErrors.reportNull and returns null.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.wiget.HHAvCallProfileView;

import unnamed.BindingErrors;

public final class HhAvIncomingLayoutBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Button accept;

  public final RelativeLayout callingBottom;

  public final Button cancel;

  public final HHAvCallProfileView headerInfo;

  public final ImageView hhCallDoctorIcon;

  public final TextView hhCallDoctorName;

  public final ImageView hhDefaultPreviewIcon;

  public final LinearLayout hhWaitCallInfoLayout;

  public final Button refuse;

  /**
   * Parameters follow field order; bind passes them by position, so reordering same-typed ones
   * such as the three Buttons or the two ImageViews would compile yet swap the views.
   */
  public HhAvIncomingLayoutBinding(RelativeLayout rootView, Button accept,
      RelativeLayout callingBottom, Button cancel,
      HHAvCallProfileView headerInfo, ImageView hhCallDoctorIcon,
      TextView hhCallDoctorName, ImageView hhDefaultPreviewIcon,
      LinearLayout hhWaitCallInfoLayout, Button refuse) {
    this.rootView = rootView;
    this.accept = accept;
    this.callingBottom = callingBottom;
    this.cancel = cancel;
    this.headerInfo = headerInfo;
    this.hhCallDoctorIcon = hhCallDoctorIcon;
    this.hhCallDoctorName = hhCallDoctorName;
    this.hhDefaultPreviewIcon = hhDefaultPreviewIcon;
    this.hhWaitCallInfoLayout = hhWaitCallInfoLayout;
    this.refuse = refuse;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HhAvIncomingLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root receives no container layout params.
    return inflate(inflater, null, false);
  }

  public static HhAvIncomingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_av_incoming_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HhAvIncomingLayoutBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.calling_bottom;
      RelativeLayout callingBottom = ViewBindings.findChildViewById(rootView, id);
      if (callingBottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header_info;
      // The generic lookup types the result as HHAvCallProfileView; a view of another class under
      // header_info raises ClassCastException here and never reaches the error path below.
      HHAvCallProfileView headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.hh_call_doctor_icon;
      ImageView hhCallDoctorIcon = ViewBindings.findChildViewById(rootView, id);
      if (hhCallDoctorIcon == null) {
        break missingId;
      }

      id = R.id.hh_call_doctor_name;
      TextView hhCallDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (hhCallDoctorName == null) {
        break missingId;
      }

      id = R.id.hh_default_preview_icon;
      ImageView hhDefaultPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (hhDefaultPreviewIcon == null) {
        break missingId;
      }

      id = R.id.hh_wait_call_info_layout;
      LinearLayout hhWaitCallInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hhWaitCallInfoLayout == null) {
        break missingId;
      }

      // refuse is checked last, so a missing refuse button is only noticed after the eight other
      // lookups succeed.
      id = R.id.refuse;
      Button refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      return new HhAvIncomingLayoutBinding((RelativeLayout) rootView, accept, callingBottom, cancel,
          headerInfo, hhCallDoctorIcon, hhCallDoctorName, hhDefaultPreviewIcon,
          hhWaitCallInfoLayout, refuse);
    }
    // id still holds the ID of the first absent child, for instance R.id.hh_wait_call_info_layout,
    // whose full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
