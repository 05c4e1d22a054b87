/*
 * Declares the typed toolbar field and the view-model slot for activity_insurance_layout, and
 * leaves setViewModel to the subclass that runs the bindings. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind with the
 * same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.insurance.InsuranceVM;

/**
 * Data-binding base for activity_insurance_layout: the insurance choice, the insured details and the protocols.
 */
public abstract class ActivityInsuranceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /** Set by setViewModel; read when the bindings run. */
  public InsuranceVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ActivityInsuranceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; until a model is
   * set, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable InsuranceVM viewModel);

  @Nullable
  public InsuranceVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout params, and attachToRoot decides whether the new view
    // is added to it.
    return ViewDataBinding.<ActivityInsuranceLayoutBinding>inflateInternal(inflater, R.layout.activity_insurance_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsuranceLayoutBinding>inflateInternal(inflater, R.layout.activity_insurance_layout, null, false, component);
  }

  public static ActivityInsuranceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsuranceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_insurance_layout; the layout id is
    // passed so the matching binding class is chosen.
    return (ActivityInsuranceLayoutBinding)bind(component, view, R.layout.activity_insurance_layout);
  }
}
