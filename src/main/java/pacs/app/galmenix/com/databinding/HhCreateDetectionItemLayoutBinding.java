/*
 * Declares the data-binding base for R.layout.hh_create_detection_item_layout: the addItem
 * TextView, the part EditText, a RecyclerView and a bindable HHDetectionGroupVM. setViewModel is
 * left to the subclass, which stores mViewModel and schedules a rebind; getViewModel reads the
 * stored value back. The static inflate and bind overloads fill in the default binding component
 * when none is given. The data-binding runtime then builds the binding from the layout id.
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
 * Data-binding base of hh_create_detection_item_layout; HhCreateDetectionItemLayoutBindingImpl applies the variables.
 */
public abstract class HhCreateDetectionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addItem;

  @NonNull
  public final android.widget.EditText part;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Set by the subclass setter, and null until then. While it is null, the subclass gives the
   * bound views null text and a null click listener.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM mViewModel;

  /**
   * The three views arrive already located by the subclass. _localFieldCount tells the base how
   * many observable fields it may track.
   */
  protected HhCreateDetectionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addItem, android.widget.EditText part, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItem = addItem;
    this.part = part;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must store the model and request a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreateDetectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateDetectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflateInternal, which does any attaching.
    return ViewDataBinding.<HhCreateDetectionItemLayoutBinding>inflateInternal(inflater, R.layout.hh_create_detection_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateDetectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateDetectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return ViewDataBinding.<HhCreateDetectionItemLayoutBinding>inflateInternal(inflater, R.layout.hh_create_detection_item_layout, null, false, component);
  }

  public static HhCreateDetectionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateDetectionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding for this layout id, which is cast to this
    // type.
    return (HhCreateDetectionItemLayoutBinding)bind(component, view, R.layout.hh_create_detection_item_layout);
  }
}
