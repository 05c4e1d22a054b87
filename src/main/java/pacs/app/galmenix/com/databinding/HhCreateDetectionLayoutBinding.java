/*
 * Declares the data-binding base for R.layout.hh_create_detection_layout: add and delete
 * TextViews, a LinearLayout container, and a bindable HHDetectionView named mainContext. The
 * subclass implements setMainContext, and its executeBindings takes the add and delete click
 * listeners from that view. The static inflate and bind overloads supply the default binding
 * component when none is given. The runtime then builds the binding for the layout id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

/**
 * Data-binding base of hh_create_detection_layout; HhCreateDetectionLayoutBindingImpl applies the variables.
 */
public abstract class HhCreateDetectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView add;

  /**
   * The subclass's executeBindings never touches this container, so any children are added outside
   * the binding.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView delete;

  /**
   * Null until setMainContext runs. While it is null, the add and delete listeners are not set.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.widget.detection.HHDetectionView mMainContext;

  /**
   * The views arrive already located by the subclass from its mapped bindings.
   */
  protected HhCreateDetectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView add, android.widget.LinearLayout container, android.widget.TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.container = container;
    this.delete = delete;
  }

  /**
   * Implementations store the view and request a rebind so its listeners get attached.
   */
  public abstract void setMainContext(@Nullable pacs.app.galmenix.com.consultation.create.widget.detection.HHDetectionView mainContext);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.widget.detection.HHDetectionView getMainContext() {
    return mMainContext;
  }

  @NonNull
  public static HhCreateDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and applies attachToRoot itself.
    return ViewDataBinding.<HhCreateDetectionLayoutBinding>inflateInternal(inflater, R.layout.hh_create_detection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so nothing is attached and no container params apply.
    return ViewDataBinding.<HhCreateDetectionLayoutBinding>inflateInternal(inflater, R.layout.hh_create_detection_layout, null, false, component);
  }

  public static HhCreateDetectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateDetectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the runtime returns for this layout id.
    return (HhCreateDetectionLayoutBinding)bind(component, view, R.layout.hh_create_detection_layout);
  }
}
