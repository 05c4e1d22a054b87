/*
 * View binding for hh_dicom_image_view. bind finds the HHDicomCanvasView, the ImageView and the
 * ROI TextView under a RelativeLayout root and stores them, and inflate creates that layout first.
 * The first id that cannot be found is passed by resource name to BindingErrors.fail.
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
 * Views of hh_dicom_image_view: the slice image, its drawing layer and the ROI text.
 */
public final class HhDicomImageViewBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.HHDicomCanvasView dicomCanvas;

  @NonNull
  public final android.widget.ImageView dicomImage;

  @NonNull
  public final android.widget.TextView roiText;

  public HhDicomImageViewBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull pacs.app.galmenix.com.dicom.widget.HHDicomCanvasView dicomCanvas,
      @NonNull android.widget.ImageView dicomImage,
      @NonNull android.widget.TextView roiText) {
    this.rootView = rootView;
    this.dicomCanvas = dicomCanvas;
    this.dicomImage = dicomImage;
    this.roiText = roiText;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhDicomImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhDicomImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root, not the parent, reaches bind. It is
    // then added to parent when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_dicom_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhDicomImageViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after a break names the view that was not
    // found.
    int id;
    missingId: {
      // The canvas is looked up first, then the image, then the ROI text. If more than one is
      // missing, only the earliest in that order is reported.
      id = R.id.dicom_canvas;
      pacs.app.galmenix.com.dicom.widget.HHDicomCanvasView dicomCanvas = ViewBindings.findChildViewById(rootView, id);
      if (dicomCanvas == null) {
        break missingId;
      }

      id = R.id.dicom_image;
      android.widget.ImageView dicomImage = ViewBindings.findChildViewById(rootView, id);
      if (dicomImage == null) {
        break missingId;
      }

      id = R.id.roi_text;
      android.widget.TextView roiText = ViewBindings.findChildViewById(rootView, id);
      if (roiText == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new HhDicomImageViewBinding((android.widget.RelativeLayout) rootView, dicomCanvas, dicomImage, roiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method returns null only if fail returns normally instead of ending the call.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
