/*
 * Declares the data-binding holder for a follow question shown as a SectionTitleView with yes and
 * no RadioButtons, plus the MedicFollowVM behind them. The concrete subclass supplies the views
 * through the constructor and implements setVm, while getVm only reads mVm. The inflate and bind
 * overloads all go to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * They use DataBindingUtil's default component unless a caller passes one.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.MedicFollowVM;
import pacs.app.galmenix.com.patient.widget.SectionTitleView;

public abstract class HhPatientMedicFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SectionTitleView titleView;

  @NonNull
  public final RadioButton followYes;

  @NonNull
  public final RadioButton followNo;

  /**
   * Set by the subclass's setVm and read by its bindings and inverse listeners; null until a model
   * is assigned.
   */
  @Bindable
  public MedicFollowVM mVm;

  /**
   * _localFieldCount sizes the observable slots ViewDataBinding keeps for the subclass; the views
   * come from its mapped array.
   */
  public HhPatientMedicFollowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SectionTitleView titleView, RadioButton followYes,
      RadioButton followNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.followYes = followYes;
    this.followNo = followNo;
  }

  /**
   * Implementations register the model for change notifications, store it and schedule a rebind.
   */
  public abstract void setVm(@Nullable MedicFollowVM vm);

  @Nullable
  public MedicFollowVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhPatientMedicFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the new layout unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientMedicFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding; the type argument fixes the
    // return type.
    return ViewDataBinding.<HhPatientMedicFollowLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_medic_follow_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhPatientMedicFollowLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_medic_follow_layout, null, false, component);
  }

  @NonNull
  public static HhPatientMedicFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicFollowLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the view was inflated from this layout, since the binding created for it
    // is of this type.
    return (HhPatientMedicFollowLayoutBinding)bind(component, view, R.layout.hh_patient_medic_follow_layout);
  }
}
