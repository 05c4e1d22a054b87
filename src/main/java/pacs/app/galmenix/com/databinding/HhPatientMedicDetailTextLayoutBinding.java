/*
 * Declares the data-binding holder for a detail row with an arrow ImageView, a TextView and a
 * SectionTitleView, plus the MedicTextVM it shows. The concrete subclass fills the view fields
 * through the constructor and implements setVm, while getVm only reads mVm. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * They use DataBindingUtil's default component unless one is passed in.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.MedicTextVM;
import pacs.app.galmenix.com.patient.widget.SectionTitleView;

public abstract class HhPatientMedicDetailTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SectionTitleView titleView;

  /**
   * Written by setVm in the subclass and read each time bindings execute; stays null until a model
   * is set.
   */
  @Bindable
  public MedicTextVM mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses. The view
   * arguments come from the subclass's mapped view array.
   */
  public HhPatientMedicDetailTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowView, TextView textView,
      SectionTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.textView = textView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating the
   * views at once.
   */
  public abstract void setVm(@Nullable MedicTextVM vm);

  @Nullable
  public MedicTextVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhPatientMedicDetailTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component; the result is not attached
    // to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientMedicDetailTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicDetailTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it; the type argument fixes
    // the return type.
    return ViewDataBinding.<HhPatientMedicDetailTextLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_medic_detail_text_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicDetailTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhPatientMedicDetailTextLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_medic_detail_text_layout, null, false, component);
  }

  @NonNull
  public static HhPatientMedicDetailTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicDetailTextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, so the binding made for
    // it is of this type.
    return (HhPatientMedicDetailTextLayoutBinding)bind(component, view, R.layout.hh_patient_medic_detail_text_layout);
  }
}
