/*
 * Exposes the description, must and name TextViews of hh_create_item_info, and holds the bindable
 * HHComponentTypeViewModel that a subclass copies into them. The static inflate and bind methods
 * create a binding for the layout or attach one to a view that already exists. Overloads without a
 * component use DataBindingUtil's default, and overloads that take a component are deprecated.
 * setTypeViewModel is abstract and is the only way the model is set from outside.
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
 * Data-binding base of hh_create_item_info; HhCreateItemInfoBindingImpl applies the variables.
 */
public abstract class HhCreateItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView must;

  @NonNull
  public final android.widget.TextView name;

  /**
   * Protected so the subclass reads it while binding. getTypeViewModel returns it, and it is null
   * until set.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel mTypeViewModel;

  /**
   * The subclass passes the views it found by id, cast to TextView, in the same order as these
   * parameters.
   */
  protected HhCreateItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.TextView must, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.must = must;
    this.name = name;
  }

  public abstract void setTypeViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel typeViewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel getTypeViewModel() {
    return mTypeViewModel;
  }

  @NonNull
  public static HhCreateItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates hh_create_item_info and returns the binding built for it.
    return ViewDataBinding.<HhCreateItemInfoBinding>inflateInternal(inflater, R.layout.hh_create_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent and is not attached.
    return ViewDataBinding.<HhCreateItemInfoBinding>inflateInternal(inflater, R.layout.hh_create_item_info, null, false, component);
  }

  public static HhCreateItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from hh_create_item_info for the cast to hold.
    return (HhCreateItemInfoBinding)bind(component, view, R.layout.hh_create_item_info);
  }
}
