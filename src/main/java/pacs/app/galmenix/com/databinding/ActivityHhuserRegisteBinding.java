/*
 * Declares the data-binding base type for activity_hhuser_registe: the included toolbar binding,
 * the view-model slot and the static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and bind goes through ViewDataBinding.bind.
 * The object returned is whatever binding the library maps to that layout, cast to this type.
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
 * Data-binding base for activity_hhuser_registe, bound to a HHRegisterViewModel as "viewModel". ActivityHhuserRegisteBindingImpl supplies the
 * binding logic.
 */
public abstract class ActivityHhuserRegisteBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; the subclass registers it as a contained binding so it
   * is rebound along with this one.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarBinding;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected pacs.app.galmenix.com.user.viewModel.HHRegisterViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the base class reserves; the subclass passes 12.
   */
  public ActivityHhuserRegisteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HhSystemBindToolbarLayoutBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHRegisterViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.user.viewModel.HHRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHhuserRegisteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use the default one from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHhuserRegisteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static ActivityHhuserRegisteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhuserRegisteBinding>inflateInternal(inflater, R.layout.activity_hhuser_registe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHhuserRegisteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhuserRegisteBinding>inflateInternal(inflater, R.layout.activity_hhuser_registe, null, false, component);
  }

  public static ActivityHhuserRegisteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhuserRegisteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHhuserRegisteBinding)bind(component, view, R.layout.activity_hhuser_registe);
  }
}
