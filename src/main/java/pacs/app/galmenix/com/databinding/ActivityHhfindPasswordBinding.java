/*
 * Abstract data-binding type for the find-password screen. It keeps the binding of the included
 * toolbar and the HHFindPasswordViewModel variable. ActivityHhfindPasswordBindingImpl registers
 * the model's observables and writes their values to the views. The static inflate and bind
 * overloads resolve activity_hhfind_password through ViewDataBinding, using DataBindingUtil's
 * default component when none is given.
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
 * Data-binding base for activity_hhfind_password, bound to a HHFindPasswordViewModel as "viewModel". ActivityHhfindPasswordBindingImpl supplies the
 * binding logic.
 */
public abstract class ActivityHhfindPasswordBinding extends ViewDataBinding {
  /**
   * Binding of the included hh_system_bind_toolbar_layout. The subclass forwards invalidation and
   * the lifecycle owner to it and runs its bindings at the end of every pass.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarBinding;

  /**
   * Set only through the subclass's setViewModel, which also re-registers the model's observables;
   * assigning the field directly would skip that registration.
   */
  @Bindable
  protected pacs.app.galmenix.com.user.viewModel.HHFindPasswordViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable registrations; the subclass passes 6 and uses slots 1 to
   * 5.
   */
  public ActivityHhfindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HhSystemBindToolbarLayoutBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHFindPasswordViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.user.viewModel.HHFindPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHhfindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHhfindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhfindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhfindPasswordBinding>inflateInternal(inflater, R.layout.activity_hhfind_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHhfindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhfindPasswordBinding>inflateInternal(inflater, R.layout.activity_hhfind_password, null, false, component);
  }

  public static ActivityHhfindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhfindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_hhfind_password layout, because the
    // lookup is keyed by that layout id.
    return (ActivityHhfindPasswordBinding)bind(component, view, R.layout.activity_hhfind_password);
  }
}
