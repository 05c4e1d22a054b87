/*
 * Holds typed references to the agree and disagree radio buttons and the date text of
 * hh_create_feidao_info_view, plus the HHFeidaoInfoViewModel they show. Callers get an instance
 * from inflate or bind and then call setViewModel. HhCreateFeidaoInfoViewBindingImpl copies the
 * model's values into the views. Every inflate and bind overload resolves
 * R.layout.hh_create_feidao_info_view through ViewDataBinding.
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
 * Data-binding base of hh_create_feidao_info_view; HhCreateFeidaoInfoViewBindingImpl applies the variables.
 */
public abstract class HhCreateFeidaoInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton agree;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.RadioButton disagree;

  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable slots. The Impl passes 3: one for the date text and one
   * for each checked state.
   */
  protected HhCreateFeidaoInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton agree, android.widget.TextView date, android.widget.RadioButton disagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.date = date;
    this.disagree = disagree;
  }

  /**
   * If null is passed, the next pass gives the date null text, unchecks both buttons and removes
   * their click listeners.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreateFeidaoInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout params
    // and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateFeidaoInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCreateFeidaoInfoViewBinding>inflateInternal(inflater, R.layout.hh_create_feidao_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateFeidaoInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateFeidaoInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhCreateFeidaoInfoViewBinding>inflateInternal(inflater, R.layout.hh_create_feidao_info_view, null, false, component);
  }

  public static HhCreateFeidaoInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateFeidaoInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hh_create_feidao_info_view.
    return (HhCreateFeidaoInfoViewBinding)bind(component, view, R.layout.hh_create_feidao_info_view);
  }
}
