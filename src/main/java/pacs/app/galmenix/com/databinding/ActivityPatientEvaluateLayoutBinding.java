/*
 * Abstract data-binding base for activity_patient_evaluate_layout; it exposes the list and the
 * included toolbar binding as final fields that the subclass constructor fills. The inflate
 * overloads all end in inflateInternal with this layout id, using the default binding component
 * unless one is given. bind hands an existing view to the data-binding library, which picks the
 * concrete binding registered for the layout.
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
 * Data-binding base for activity_patient_evaluate_layout: the toolbar and the stage/paper list.
 */
public abstract class ActivityPatientEvaluateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A nested binding for the included hh_system_bind_toolbar_layout, not a plain view.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarLayout;

  /**
   * _localFieldCount tells the base how many observables the subclass will register.
   */
  public ActivityPatientEvaluateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, HhSystemBindToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityPatientEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPatientEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatientEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPatientEvaluateLayoutBinding>inflateInternal(inflater, R.layout.activity_patient_evaluate_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPatientEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatientEvaluateLayoutBinding>inflateInternal(inflater, R.layout.activity_patient_evaluate_layout, null, false, component);
  }

  public static ActivityPatientEvaluateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatientEvaluateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a subclass of this type.
    return (ActivityPatientEvaluateLayoutBinding)bind(component, view, R.layout.activity_patient_evaluate_layout);
  }
}
