/*
 * Exposes the id-carrying views of hh_create_immuno_item_info_view as public final fields: a tag
 * text, three edit fields and a RecyclerView. It also holds the bindable HHImmunoItemViewModel
 * that a subclass pushes into those views. The static inflate and bind methods create a binding
 * for that layout or attach one to an existing view. Overloads without a component pass
 * DataBindingUtil's default component, and the overloads that take one are deprecated.
 * setViewModel is abstract, so the subclass decides how storing a model turns into a rebind.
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
 * Data-binding base of hh_create_immuno_item_info_view; HhCreateImmunoItemInfoViewBindingImpl applies the variables.
 */
public abstract class HhCreateImmunoItemInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addTag;

  @NonNull
  public final android.widget.EditText count;

  @NonNull
  public final android.widget.EditText number;

  @NonNull
  public final android.widget.EditText part;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  /**
   * Protected so the subclass can read it during binding. getViewModel returns it as is and may
   * return null.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already found in the layout and cast by the subclass.
   */
  protected HhCreateImmunoItemInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addTag, android.widget.EditText count, android.widget.EditText number, android.widget.EditText part, androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTag = addTag;
    this.count = count;
    this.number = number;
    this.part = part;
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreateImmunoItemInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. attachToRoot decides whether the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateImmunoItemInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it.
    return ViewDataBinding.<HhCreateImmunoItemInfoViewBinding>inflateInternal(inflater, R.layout.hh_create_immuno_item_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateImmunoItemInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateImmunoItemInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhCreateImmunoItemInfoViewBinding>inflateInternal(inflater, R.layout.hh_create_immuno_item_info_view, null, false, component);
  }

  public static HhCreateImmunoItemInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateImmunoItemInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from hh_create_immuno_item_info_view. The cast assumes the binding found
    // for it is of this type.
    return (HhCreateImmunoItemInfoViewBinding)bind(component, view, R.layout.hh_create_immuno_item_info_view);
  }
}
