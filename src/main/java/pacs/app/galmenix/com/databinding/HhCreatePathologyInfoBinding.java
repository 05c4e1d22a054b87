/*
 * Exposes the count, part and serialNumber EditTexts of hh_create_pathology_info and holds the
 * bindable HHBingliViewModel that a subclass binds to them. The static inflate and bind methods
 * create a binding for the layout or attach one to an existing view. Overloads without a component
 * pass DataBindingUtil's default component, and the overloads that take one are deprecated.
 * setViewModel is abstract, and the subclass makes it store the model and schedule a rebind.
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
 * Data-binding base of hh_create_pathology_info; HhCreatePathologyInfoBindingImpl applies the variables.
 */
public abstract class HhCreatePathologyInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText count;

  @NonNull
  public final android.widget.EditText part;

  @NonNull
  public final android.widget.EditText serialNumber;

  /**
   * Protected so the subclass and its text watchers can read the current model. getViewModel
   * returns it, and it is null until set.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHBingliViewModel mViewModel;

  /**
   * The views arrive from the subclass in the same order as these parameters. _localFieldCount is
   * the number of observable slots the subclass tracks.
   */
  protected HhCreatePathologyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText count, android.widget.EditText part, android.widget.EditText serialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.part = part;
    this.serialNumber = serialNumber;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHBingliViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHBingliViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreatePathologyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePathologyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates hh_create_pathology_info and returns the binding created for it.
    return ViewDataBinding.<HhCreatePathologyInfoBinding>inflateInternal(inflater, R.layout.hh_create_pathology_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreatePathologyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePathologyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent and is not attached to any view.
    return ViewDataBinding.<HhCreatePathologyInfoBinding>inflateInternal(inflater, R.layout.hh_create_pathology_info, null, false, component);
  }

  public static HhCreatePathologyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreatePathologyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from hh_create_pathology_info for the cast to succeed.
    return (HhCreatePathologyInfoBinding)bind(component, view, R.layout.hh_create_pathology_info);
  }
}
