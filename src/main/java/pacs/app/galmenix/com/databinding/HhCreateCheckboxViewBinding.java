/*
 * Declares the data-binding base for R.layout.hh_create_checkbox_view and exposes its
 * RecyclerView; the data-binding runtime picks the implementation from the layout id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one. Those overloads call ViewDataBinding.inflateInternal or bind
 * with the layout id.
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
 * Data-binding base of hh_create_checkbox_view: the option list of a checkbox or radio component.
 */
public abstract class HhCreateCheckboxViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass may watch. The recyclerView
   * reference comes from the views the subclass has already mapped.
   */
  protected HhCreateCheckboxViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HhCreateCheckboxViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateCheckboxViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot is handed through
    // to it rather than handled here.
    return ViewDataBinding.<HhCreateCheckboxViewBinding>inflateInternal(inflater, R.layout.hh_create_checkbox_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateCheckboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateCheckboxViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attaching, so the returned root stands alone.
    return ViewDataBinding.<HhCreateCheckboxViewBinding>inflateInternal(inflater, R.layout.hh_create_checkbox_view, null, false, component);
  }

  public static HhCreateCheckboxViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateCheckboxViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding for this
    // layout id.
    return (HhCreateCheckboxViewBinding)bind(component, view, R.layout.hh_create_checkbox_view);
  }
}
