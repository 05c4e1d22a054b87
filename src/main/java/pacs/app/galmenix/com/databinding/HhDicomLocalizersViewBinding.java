/*
 * View binding for hh_dicom_localizers_view. inflate creates the layout, and bind looks up the
 * HHDicomCanvasView and the ImageView beneath its FrameLayout root, storing both in final public
 * fields. The public constructor accepts views the caller already holds. A missing id is reported
 * by resource name through BindingErrors.fail.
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

import unnamed.BindingErrors;

/**
 * Views of hh_dicom_localizers_view: the localizer image and the slice line over it.
 */
public final class HhDicomLocalizersViewBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.HHDicomCanvasView localizerCanvas;

  @NonNull
  public final android.widget.ImageView localizerImage;

  public HhDicomLocalizersViewBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull pacs.app.galmenix.com.dicom.widget.HHDicomCanvasView localizerCanvas,
      @NonNull android.widget.ImageView localizerImage) {
    this.rootView = rootView;
    this.localizerCanvas = localizerCanvas;
    this.localizerImage = localizerImage;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhDicomLocalizersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhDicomLocalizersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the layout's own root. The root is added to parent
    // afterwards only when attachToParent is set, and parent must then be non-null.
    View root = inflater.inflate(R.layout.hh_dicom_localizers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhDicomLocalizersViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so it names the view that was not found once the
    // block is left.
    int id;
    missingId: {
      // The canvas is looked up before the image, so when both are missing the canvas id is the
      // one reported.
      id = R.id.localizer_canvas;
      pacs.app.galmenix.com.dicom.widget.HHDicomCanvasView localizerCanvas = ViewBindings.findChildViewById(rootView, id);
      if (localizerCanvas == null) {
        break missingId;
      }

      id = R.id.localizer_image;
      android.widget.ImageView localizerImage = ViewBindings.findChildViewById(rootView, id);
      if (localizerImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new HhDicomLocalizersViewBinding((android.widget.FrameLayout) rootView, localizerCanvas, localizerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // null reaches the caller only if fail returns normally.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
