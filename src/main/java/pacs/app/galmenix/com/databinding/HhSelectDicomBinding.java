/*
 * Declares the DICOM choice screen's views (three upload radio buttons, a DICOM info view and two
 * tip texts) plus a protected bindable model, with the static factories that inflate or attach the
 * binding. Overloads without a component use DataBindingUtil's default one and end in
 * inflateInternal or bind with this layout's id. setViewModel is abstract; the Impl subclass
 * watches the model's observable fields and drives the buttons, the info view and the inner tip
 * from them.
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
 * Data-binding base of hh_select_dicom; HhSelectDicomBindingImpl applies the variables.
 */
public abstract class HhSelectDicomBinding extends ViewDataBinding {
  /**
   * Shown only while the model's pc upload flag is true.
   */
  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHDicomInfoView dicomInfoView;

  /**
   * Text taken from the model's observable innerTips field.
   */
  @NonNull
  public final android.widget.TextView innerTips;

  @NonNull
  public final android.widget.RadioButton noUpload;

  @NonNull
  public final android.widget.RadioButton pcUpload;

  /**
   * No model value is bound to this text.
   */
  @NonNull
  public final android.widget.TextView tipsText;

  @NonNull
  public final android.widget.RadioButton webUpload;

  /**
   * Protected so only the subclass stores it; its observable fields are registered again on each
   * binding pass.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel mViewModel;

  /**
   * The subclass passes the views from its mapped slots in this parameter order.
   */
  protected HhSelectDicomBinding(Object _bindingComponent, View _root, int _localFieldCount, pacs.app.galmenix.com.consultation.create.widget.HHDicomInfoView dicomInfoView, android.widget.TextView innerTips, android.widget.RadioButton noUpload, android.widget.RadioButton pcUpload, android.widget.TextView tipsText, android.widget.RadioButton webUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dicomInfoView = dicomInfoView;
    this.innerTips = innerTips;
    this.noUpload = noUpload;
    this.pcUpload = pcUpload;
    this.tipsText = tipsText;
    this.webUpload = webUpload;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhSelectDicomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhSelectDicomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhSelectDicomBinding>inflateInternal(inflater, R.layout.hh_select_dicom, root, attachToRoot, component);
  }

  @NonNull
  public static HhSelectDicomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhSelectDicomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhSelectDicomBinding>inflateInternal(inflater, R.layout.hh_select_dicom, null, false, component);
  }

  public static HhSelectDicomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhSelectDicomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout's id to this type.
    return (HhSelectDicomBinding)bind(component, view, R.layout.hh_select_dicom);
  }
}
