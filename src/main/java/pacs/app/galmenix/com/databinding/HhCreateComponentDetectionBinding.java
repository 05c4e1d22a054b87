/*
 * Binds hh_create_component_detection, whose root is an HHDetectionView from the detection widget
 * package. inflate creates the view, optionally adds it to a parent, then calls bind, which casts
 * the root and keeps it in both rootView and detectionView.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.detection.HHDetectionView;

import unnamed.BindingErrors;

public final class HhCreateComponentDetectionBinding implements ViewBinding {
  @NonNull
  public final HHDetectionView rootView;

  /**
   * bind fills this with the same instance as rootView.
   */
  @NonNull
  public final HHDetectionView detectionView;

  public HhCreateComponentDetectionBinding(@NonNull HHDetectionView rootView,
      @NonNull HHDetectionView detectionView) {
    this.rootView = rootView;
    this.detectionView = detectionView;
  }

  @Override
  @NonNull
  public HHDetectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the inflated root layout params matching the
    // parent, while addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.hh_create_component_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentDetectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // A root of another view type makes this cast throw ClassCastException.
    HHDetectionView detectionView = (HHDetectionView) rootView;

    return new HhCreateComponentDetectionBinding((HHDetectionView) rootView, detectionView);
  }
}
