/*
 * Declares the data-binding holder for hh_patient_list_item_layout: five child views plus two
 * bindable variables, a PatientListItem and a Context, which the concrete subclass turns into view
 * content. The inflate and bind factories pass the layout ID to ViewDataBinding, which builds the
 * concrete binding instance. The variables are then supplied through setPatient and setContext,
 * and the getters only read back the last stored values.
 */
package pacs.app.galmenix.com.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.entity.PatientListItem;

public abstract class HhPatientListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView diagnosis;

  @NonNull
  public final AppCompatImageView sfIcon;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView name;

  /**
   * Written by the concrete setPatient and read by getPatient and by the subclass when it rebinds
   * the views.
   */
  @Bindable
  public PatientListItem mPatient;

  /**
   * Held for the subclass, which passes it to PatientListItem.idStr to build the ID text.
   */
  @Bindable
  public Context mContext;

  public HhPatientListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView diagnosis, AppCompatImageView sfIcon, TextView idText,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.diagnosis = diagnosis;
    this.sfIcon = sfIcon;
    this.idText = idText;
    this.name = name;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setPatient(@Nullable PatientListItem patient);

  @Nullable
  public PatientListItem getPatient() {
    return mPatient;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static HhPatientListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, the usual entry point when no custom component is
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it. root, if given,
    // supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<HhPatientListItemLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhPatientListItemLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_list_item_layout, null, false, component);
  }

  public static HhPatientListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhPatientListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The result is cast to this type, so the view
    // must come from hh_patient_list_item_layout.
    return (HhPatientListItemLayoutBinding)bind(component, view, R.layout.hh_patient_list_item_layout);
  }
}
