/*
 * Declares the typed view fields and the view-model slot of the hh_select_dicom_upload_info
 * data-binding layout, along with the static ways to obtain a binding. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with this layout's id, and the bind overloads end in
 * ViewDataBinding.bind; the library builds the concrete subclass in both cases. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass supplies
 * setViewModel, which fills mViewModel and schedules the views to be refreshed from it.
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
 * Data-binding base of hh_select_dicom_upload_info; HhSelectDicomUploadInfoBindingImpl applies the variables.
 */
public abstract class HhSelectDicomUploadInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox ct;

  @NonNull
  public final android.widget.CheckBox dsa;

  @NonNull
  public final android.widget.CheckBox mr;

  @NonNull
  public final android.widget.CheckBox other;

  @NonNull
  public final android.widget.CheckBox petCt;

  @NonNull
  public final android.widget.EditText regions;

  /**
   * Holder of the included time-list layout, which is bound separately through its own view
   * binding.
   */
  @NonNull
  public final pacs.app.galmenix.com.databinding.HhSelectDicomTimeInfoBinding timeInfo;

  /**
   * Protected so the subclass can write it in setViewModel; getViewModel returns it unchanged, and
   * it stays null until a view model is set.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHDicomInfoViewModel mViewModel;

  /**
   * _localFieldCount tells the library how many observables the subclass may register listeners
   * for; the subclass passes 6.
   */
  protected HhSelectDicomUploadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox ct, android.widget.CheckBox dsa, android.widget.CheckBox mr, android.widget.CheckBox other, android.widget.CheckBox petCt, android.widget.EditText regions, pacs.app.galmenix.com.databinding.HhSelectDicomTimeInfoBinding timeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ct = ct;
    this.dsa = dsa;
    this.mr = mr;
    this.other = other;
    this.petCt = petCt;
    this.regions = regions;
    this.timeInfo = timeInfo;
  }

  /**
   * Implementations store the model and request a rebind. Null is allowed and leaves every
   * checkbox unchecked on the next binding pass.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHDicomInfoViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHDicomInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhSelectDicomUploadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhSelectDicomUploadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on, so the library does the attaching here when it is true.
    return ViewDataBinding.<HhSelectDicomUploadInfoBinding>inflateInternal(inflater, R.layout.hh_select_dicom_upload_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhSelectDicomUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhSelectDicomUploadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhSelectDicomUploadInfoBinding>inflateInternal(inflater, R.layout.hh_select_dicom_upload_info, null, false, component);
  }

  public static HhSelectDicomUploadInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhSelectDicomUploadInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from hh_select_dicom_upload_info.
    return (HhSelectDicomUploadInfoBinding)bind(component, view, R.layout.hh_select_dicom_upload_info);
  }
}
