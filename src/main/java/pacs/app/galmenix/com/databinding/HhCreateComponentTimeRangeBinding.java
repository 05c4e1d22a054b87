/*
 * Binds hh_create_component_time_range, whose root is an HHTimeRangeView. Inflation runs through
 * the three-argument inflate, which optionally attaches the view and hands it to bind, where one
 * cast of the root fills both rootView and timeRangeView.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHTimeRangeView;

import unnamed.BindingErrors;

public final class HhCreateComponentTimeRangeBinding implements ViewBinding {
  @NonNull
  public final HHTimeRangeView rootView;

  @NonNull
  public final HHTimeRangeView timeRangeView;

  public HhCreateComponentTimeRangeBinding(@NonNull HHTimeRangeView rootView,
      @NonNull HHTimeRangeView timeRangeView) {
    this.rootView = rootView;
    this.timeRangeView = timeRangeView;
  }

  @Override
  @NonNull
  public HHTimeRangeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view stays detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_component_time_range, parent, false);
    // Requires a non-null parent; addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentTimeRangeBinding bind(@NonNull View rootView) {
    // Reported via BindingErrors.throwError; null is returned only if that call returns.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // ClassCastException if the root is some other view type.
    HHTimeRangeView timeRangeView = (HHTimeRangeView) rootView;

    return new HhCreateComponentTimeRangeBinding((HHTimeRangeView) rootView, timeRangeView);
  }
}
