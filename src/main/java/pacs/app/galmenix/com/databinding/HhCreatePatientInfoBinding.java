/*
 * Exposes the age and name EditTexts, the female and male RadioButtons and the title TextView of
 * hh_create_patient_info. It also holds the bindable HHPatientInfoViewModel that a subclass binds
 * to them. The static inflate and bind methods create a binding for the layout or attach one to a
 * view that already exists. Overloads without a component use DataBindingUtil's default component,
 * and the overloads that take one are deprecated. setPatientViewModel is abstract, so storing the
 * model and scheduling a rebind is left to the subclass.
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
 * Data-binding base of hh_create_patient_info; HhCreatePatientInfoBindingImpl applies the variables.
 */
public abstract class HhCreatePatientInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText age;

  @NonNull
  public final android.widget.RadioButton female;

  @NonNull
  public final android.widget.RadioButton male;

  @NonNull
  public final android.widget.EditText name;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Protected so the subclass reads it while binding. getPatientViewModel returns it, and it is
   * null before a model is set.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel mPatientViewModel;

  /**
   * The subclass supplies the views already found by id and cast, in the order of these
   * parameters. _localFieldCount is the number of observable slots it tracks.
   */
  protected HhCreatePatientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText age, android.widget.RadioButton female, android.widget.RadioButton male, android.widget.EditText name, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.female = female;
    this.male = male;
    this.name = name;
    this.title = title;
  }

  public abstract void setPatientViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel patientViewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel getPatientViewModel() {
    return mPatientViewModel;
  }

  @NonNull
  public static HhCreatePatientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePatientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates hh_create_patient_info and returns its binding.
    return ViewDataBinding.<HhCreatePatientInfoBinding>inflateInternal(inflater, R.layout.hh_create_patient_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreatePatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePatientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned layout has no parent and is not attached.
    return ViewDataBinding.<HhCreatePatientInfoBinding>inflateInternal(inflater, R.layout.hh_create_patient_info, null, false, component);
  }

  public static HhCreatePatientInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreatePatientInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from hh_create_patient_info for the cast to hold.
    return (HhCreatePatientInfoBinding)bind(component, view, R.layout.hh_create_patient_info);
  }
}
