/*
 * Abstract data-binding base for hh_dicom_time_number, holding the number EditText, the time
 * layout, the time TextView and the bound HHDicomTimeViewModel. The static inflate and bind
 * methods go through ViewDataBinding with this layout id, so the data-binding mapper builds the
 * matching implementation. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
 * Data-binding base of hh_dicom_time_number; HhDicomTimeNumberBindingImpl applies the variables.
 */
public abstract class HhDicomTimeNumberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText numberEdit;

  @NonNull
  public final android.widget.LinearLayout timeLayout;

  @NonNull
  public final android.widget.TextView timeText;

  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel mViewModel;

  protected HhDicomTimeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText numberEdit, android.widget.LinearLayout timeLayout, android.widget.TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberEdit = numberEdit;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel, or null if none has been set.
   */
  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhDicomTimeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, and the binding is still
    // created for the layout itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhDicomTimeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class the
    // mapper should create for it.
    return ViewDataBinding.<HhDicomTimeNumberBinding>inflateInternal(inflater, R.layout.hh_dicom_time_number, root, attachToRoot, component);
  }

  @NonNull
  public static HhDicomTimeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhDicomTimeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the binding's root view itself.
    return ViewDataBinding.<HhDicomTimeNumberBinding>inflateInternal(inflater, R.layout.hh_dicom_time_number, null, false, component);
  }

  /**
   * view must be the root of an inflated hh_dicom_time_number, since the mapper chooses the
   * binding by layout id.
   */
  public static HhDicomTimeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhDicomTimeNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and the cast narrows it to this type.
    return (HhDicomTimeNumberBinding)bind(component, view, R.layout.hh_dicom_time_number);
  }
}
