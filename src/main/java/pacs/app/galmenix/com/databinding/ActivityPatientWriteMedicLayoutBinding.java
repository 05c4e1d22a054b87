/*
 * Declares the data-binding type for R.layout.activity_patient_write_medic_layout: typed view
 * fields, plus static factories that inflate the layout or bind an existing view. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. These select the concrete
 * binding class for that layout id and return it as this type. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.R;

public abstract class ActivityPatientWriteMedicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final RecyclerView hhWriteRecycler;

  @NonNull
  public final Button submit;

  /**
   * The included toolbar is held as its own binding object, not as a plain view.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarBinding;

  /**
   * _localFieldCount goes to the superclass, which sizes its table of observed local fields with
   * it.
   */
  public ActivityPatientWriteMedicLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomLayout, RecyclerView hhWriteRecycler, Button submit,
      HhSystemBindToolbarLayoutBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.hhWriteRecycler = hhWriteRecycler;
    this.submit = submit;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static ActivityPatientWriteMedicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatientWriteMedicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPatientWriteMedicLayoutBinding>inflateInternal(inflater, R.layout.activity_patient_write_medic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatientWriteMedicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatientWriteMedicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatientWriteMedicLayoutBinding>inflateInternal(inflater, R.layout.activity_patient_write_medic_layout, null, false, component);
  }

  public static ActivityPatientWriteMedicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatientWriteMedicLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top view of this layout; the cast holds because the binding built for
    // this layout id is an instance of this class.
    return (ActivityPatientWriteMedicLayoutBinding)bind(component, view, R.layout.activity_patient_write_medic_layout);
  }
}
