/*
 * Abstract data-binding base for the time-range layout. It holds final references to three
 * TextViews (date, start, end) and the bindable HHTimeRangeVM that the generated subclass applies
 * to them. The static inflate and bind overloads all pass R.layout.hh_create_time_range_view to
 * the ViewDataBinding library, which creates the concrete binding. Those without a component use
 * DataBindingUtil's default.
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
 * Data-binding base of hh_create_time_range_view; HhCreateTimeRangeViewBindingImpl applies the variables.
 */
public abstract class HhCreateTimeRangeViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView end;

  @NonNull
  public final android.widget.TextView start;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM mViewModel;

  /**
   * The views arrive in the order date, end, start, so a subclass must pass end before start.
   */
  protected HhCreateTimeRangeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView date, android.widget.TextView end, android.widget.TextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.end = end;
    this.start = start;
  }

  /**
   * Abstract, so the concrete binding the library creates decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreateTimeRangeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateTimeRangeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCreateTimeRangeViewBinding>inflateInternal(inflater, R.layout.hh_create_time_range_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateTimeRangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateTimeRangeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root.
    return ViewDataBinding.<HhCreateTimeRangeViewBinding>inflateInternal(inflater, R.layout.hh_create_time_range_view, null, false, component);
  }

  public static HhCreateTimeRangeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateTimeRangeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an hh_create_time_range_view layout for the cast to hold.
    return (HhCreateTimeRangeViewBinding)bind(component, view, R.layout.hh_create_time_range_view);
  }
}
