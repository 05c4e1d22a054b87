/*
 * View binding for hh_consulation_image_item that resolves an ImageView, a layout container and
 * two TextViews under a RelativeLayout root. bind checks the ids image, image_layout, number and
 * title in that order, stops at the first one not found, and throws a NullPointerException that
 * names it. The inflate overloads inflate without attaching, add the view to the parent only when
 * asked, and then call bind.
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
 * View binding of hh_consulation_image_item, one tile (images, PDF, DICOM...) of the detail header.
 */
public final class HhConsulationImageItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.ImageView image;

  /**
   * Resolved by its own id, independently of image; the binding does not record how the two views
   * are nested.
   */
  @NonNull
  public final com.qmuiteam.qmui.layout.QMUIRelativeLayout imageLayout;

  @NonNull
  public final android.widget.TextView number;

  @NonNull
  public final android.widget.TextView title;

  private HhConsulationImageItemBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.ImageView image, @NonNull com.qmuiteam.qmui.layout.QMUIRelativeLayout imageLayout, @NonNull android.widget.TextView number, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhConsulationImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhConsulationImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the attach decision below is the only one made.
    View root = inflater.inflate(R.layout.hh_consulation_image_item, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhConsulationImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both image and title are missing, the
    // error names image.
    missingId: {
      id = R.id.image;
      android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.image_layout;
      com.qmuiteam.qmui.layout.QMUIRelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      id = R.id.number;
      android.widget.TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HhConsulationImageItemBinding((android.widget.RelativeLayout) rootView, image, imageLayout, number, title);
    }
    // Reached only when a break left the block; id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
