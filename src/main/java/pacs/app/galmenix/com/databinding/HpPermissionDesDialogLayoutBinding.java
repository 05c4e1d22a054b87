/*
 * Binds the hp_permission_des_dialog_layout layout: a LinearLayout root with four LinearLayout
 * rows for audio, location, storage and video, plus a start Button. inflate builds the view tree
 * and hands it to bind. bind resolves each child by id and constructs the binding only once all
 * five are found.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HpPermissionDesDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout permissionAudio;

  @NonNull
  public final LinearLayout permissionLocation;

  @NonNull
  public final LinearLayout permissionStorage;

  @NonNull
  public final LinearLayout permissionVideo;

  @NonNull
  public final Button start;

  public HpPermissionDesDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionAudio, @NonNull LinearLayout permissionLocation,
      @NonNull LinearLayout permissionStorage, @NonNull LinearLayout permissionVideo,
      @NonNull Button start) {
    this.rootView = rootView;
    this.permissionAudio = permissionAudio;
    this.permissionLocation = permissionLocation;
    this.permissionStorage = permissionStorage;
    this.permissionVideo = permissionVideo;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpPermissionDesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpPermissionDesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. It is attached by
    // addView only on request, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hp_permission_des_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpPermissionDesDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message.
    int id;
    // Lookups go permission_audio, permission_location, permission_storage, permission_video,
    // start, and the first missing one ends the block. With storage and start both absent, the
    // message names permission_storage.
    missingId: {
      id = R.id.permission_audio;
      LinearLayout permissionAudio = ViewBindings.findChildViewById(rootView, id);
      if (permissionAudio == null) {
        break missingId;
      }

      id = R.id.permission_location;
      LinearLayout permissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocation == null) {
        break missingId;
      }

      id = R.id.permission_storage;
      LinearLayout permissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (permissionStorage == null) {
        break missingId;
      }

      id = R.id.permission_video;
      LinearLayout permissionVideo = ViewBindings.findChildViewById(rootView, id);
      if (permissionVideo == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so any other root type throws ClassCastException.
      return new HpPermissionDesDialogLayoutBinding((LinearLayout) rootView, permissionAudio,
          permissionLocation, permissionStorage, permissionVideo, start);
    }
    // The numeric id left by the break is turned into its resource name. The message goes to
    // BindingErrors.reportMissingView, and then null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
