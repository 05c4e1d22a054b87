/*
 * Binds the hh_zxing_layout layout by hand: a FrameLayout root holding a SurfaceView and a
 * ViewfinderView from the zxing library. Both inflate overloads end in bind, which looks up each
 * child by id and builds the binding only when both are found.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.uuzuche.lib_zxing.view.ViewfinderView;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhZxingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  public HhZxingLayoutBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhZxingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhZxingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. addView then
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hh_zxing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhZxingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message.
    int id;
    // Lookups run preview_view first, then viewfinder_view, and stop at the first miss, so a
    // layout lacking both is reported as missing preview_view.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new HhZxingLayoutBinding((FrameLayout) rootView, previewView, viewfinderView);
    }
    // getResourceName turns the numeric id into its resource name for the message. After the
    // report, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
