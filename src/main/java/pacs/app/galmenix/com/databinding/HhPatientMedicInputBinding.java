/*
 * Declares the data-binding holder for a free-text entry made of an AppCompatEditText under a
 * SectionTitleView, bound to a MedicInputVM. The concrete subclass passes in the views and
 * implements setVm, while getVm only returns mVm. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. DataBindingUtil's
 * default component is used unless one is given.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.MedicInputVM;
import pacs.app.galmenix.com.patient.widget.SectionTitleView;

public abstract class HhPatientMedicInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final SectionTitleView sectionTitle;

  /**
   * Assigned by the subclass's setVm and read by its bindings and text listener; null until set.
   */
  @Bindable
  public MedicInputVM mVm;

  /**
   * _localFieldCount sizes the observable slots for the subclass; the two views come from its
   * mapped array.
   */
  public HhPatientMedicInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText contentInput, SectionTitleView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.sectionTitle = sectionTitle;
  }

  /**
   * Implementations observe the model, store it and schedule a rebind.
   */
  public abstract void setVm(@Nullable MedicInputVM vm);

  @Nullable
  public MedicInputVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhPatientMedicInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and does not attach the result to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientMedicInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding; the type argument fixes the
    // return type.
    return ViewDataBinding.<HhPatientMedicInputBinding>inflateInternal(inflater, R.layout.hh_patient_medic_input, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhPatientMedicInputBinding>inflateInternal(inflater, R.layout.hh_patient_medic_input, null, false, component);
  }

  @NonNull
  public static HhPatientMedicInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid for views inflated from this layout, whose binding is of this type.
    return (HhPatientMedicInputBinding)bind(component, view, R.layout.hh_patient_medic_input);
  }
}
