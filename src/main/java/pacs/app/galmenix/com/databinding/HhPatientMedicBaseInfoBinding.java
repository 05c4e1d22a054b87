/*
 * Declares the data-binding holder for hh_patient_medic_base_info, exposing a SectionTitleView
 * title and five TextViews: baseInfo, hospital, mainDoctor, sfDoctor and showId. It declares no
 * bindable variables, so callers fill the TextViews directly after obtaining the binding. The
 * static inflate and bind methods pass the layout ID and a DataBindingComponent to
 * ViewDataBinding, which returns the concrete subclass instance.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.SectionTitleView;

public abstract class HhPatientMedicBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseInfo;

  @NonNull
  public final SectionTitleView baseInfoTitle;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final TextView mainDoctor;

  @NonNull
  public final TextView sfDoctor;

  @NonNull
  public final TextView showId;

  /**
   * _localFieldCount sizes the observable-field slots that ViewDataBinding tracks, and the
   * subclass passes 0.
   */
  public HhPatientMedicBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseInfo, SectionTitleView baseInfoTitle, TextView hospital, TextView mainDoctor,
      TextView sfDoctor, TextView showId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseInfo = baseInfo;
    this.baseInfoTitle = baseInfoTitle;
    this.hospital = hospital;
    this.mainDoctor = mainDoctor;
    this.sfDoctor = sfDoctor;
    this.showId = showId;
  }

  @NonNull
  public static HhPatientMedicBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default-component overloads delegate to the component-taking ones, so all inflation goes
    // through inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientMedicBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<HhPatientMedicBaseInfoBinding>inflateInternal(inflater, R.layout.hh_patient_medic_base_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhPatientMedicBaseInfoBinding>inflateInternal(inflater, R.layout.hh_patient_medic_base_info, null, false, component);
  }

  public static HhPatientMedicBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhPatientMedicBaseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from hh_patient_medic_base_info. bind resolves the binding for that
    // layout ID, and the result is cast to this type.
    return (HhPatientMedicBaseInfoBinding)bind(component, view, R.layout.hh_patient_medic_base_info);
  }
}
