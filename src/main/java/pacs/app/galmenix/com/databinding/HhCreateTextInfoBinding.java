/*
 * Abstract data-binding base for the text-entry layout. It holds final references to the content
 * LinearLayout, the content EditText and the nested view bindings for the voice and record
 * sub-layouts, plus the bindable HHTextViewModel. The generated subclass fills these in and
 * applies the view model. The static inflate and bind overloads all reach the ViewDataBinding
 * library with R.layout.hh_create_text_info, falling back to DataBindingUtil's default component.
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
 * Data-binding base of hh_create_text_info; HhCreateTextInfoBindingImpl applies the variables.
 */
public abstract class HhCreateTextInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.EditText contentEdit;

  /**
   * A nested binding that the subclass builds from the included view, or null when that view is
   * absent from the inflated layout.
   */
  @NonNull
  public final pacs.app.galmenix.com.databinding.HhCreateVoiceLayoutBinding voiceLayout;

  @NonNull
  public final pacs.app.galmenix.com.databinding.HhCreateRecordLayoutBinding recordLayout;

  /**
   * Null until setTextViewModel is called. The subclass reads it in executeBindings and in its
   * text-watcher supplier.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel mTextViewModel;

  /**
   * The subclass passes 1 for _localFieldCount: the single observable slot, for the text field.
   */
  protected HhCreateTextInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, android.widget.EditText contentEdit, pacs.app.galmenix.com.databinding.HhCreateVoiceLayoutBinding voiceLayout, pacs.app.galmenix.com.databinding.HhCreateRecordLayoutBinding recordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentEdit = contentEdit;
    this.voiceLayout = voiceLayout;
    this.recordLayout = recordLayout;
  }

  public abstract void setTextViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel textViewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel getTextViewModel() {
    return mTextViewModel;
  }

  @NonNull
  public static HhCreateTextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateTextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCreateTextInfoBinding>inflateInternal(inflater, R.layout.hh_create_text_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateTextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return ViewDataBinding.<HhCreateTextInfoBinding>inflateInternal(inflater, R.layout.hh_create_text_info, null, false, component);
  }

  public static HhCreateTextInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateTextInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of an hh_create_text_info layout.
    return (HhCreateTextInfoBinding)bind(component, view, R.layout.hh_create_text_info);
  }
}
