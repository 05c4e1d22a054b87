/*
 * Holds typed references to the divider, left, right, subtitle and title views of
 * hh_create_header_info and the HHeaderViewModel bound to them. Unlike the other bindings in this
 * package, its variable is named headerModel, so callers use setHeaderModel and getHeaderModel
 * instead of setViewModel. Instances are produced by inflate or bind, and each resolves
 * R.layout.hh_create_header_info through ViewDataBinding.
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
 * Data-binding base of hh_create_header_info; HhCreateHeaderInfoBindingImpl applies the variables.
 */
public abstract class HhCreateHeaderInfoBinding extends ViewDataBinding {
  /**
   * Typed as a plain View rather than a TextView, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView left;

  @NonNull
  public final android.widget.TextView right;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel mHeaderModel;

  /**
   * _localFieldCount is supplied by the subclass and sizes the observable slots the base class
   * tracks.
   */
  protected HhCreateHeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.TextView left, android.widget.TextView right, android.widget.TextView subtitle, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.left = left;
    this.right = right;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Abstract here. This base class only stores the model through subclasses and returns it from
   * getHeaderModel.
   */
  public abstract void setHeaderModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel headerModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel getHeaderModel() {
    return mHeaderModel;
  }

  @NonNull
  public static HhCreateHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCreateHeaderInfoBinding>inflateInternal(inflater, R.layout.hh_create_header_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the inflated root is not added to any parent.
    return ViewDataBinding.<HhCreateHeaderInfoBinding>inflateInternal(inflater, R.layout.hh_create_header_info, null, false, component);
  }

  public static HhCreateHeaderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateHeaderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hh_create_header_info.
    return (HhCreateHeaderInfoBinding)bind(component, view, R.layout.hh_create_header_info);
  }
}
