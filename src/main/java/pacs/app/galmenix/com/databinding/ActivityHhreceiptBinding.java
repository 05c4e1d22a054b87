/*
 * Declares the data-binding base for activity_hhreceipt: a toolbar, four EditText fields for
 * title, name, phone and address, a submit button, and a slot for an HHReceiptViewModel. The
 * inflate and bind overloads go through ViewDataBinding with R.layout.activity_hhreceipt. They use
 * the default component unless one is given and return the binding created for that layout, cast
 * to this type. setViewModel is abstract; the subclass stores the model, marks the binding dirty
 * and requests a rebind.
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
 * Data-binding base of activity_hhreceipt; ActivityHhreceiptBindingImpl applies the variables.
 */
public abstract class ActivityHhreceiptBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText address;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final android.widget.EditText title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.EditText userName;

  @Bindable
  protected pacs.app.galmenix.com.consultation.service.HHReceiptViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass registers; ActivityHhreceiptBindingImpl
   * passes 4, one per text field.
   */
  protected ActivityHhreceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText address, android.widget.EditText phone, android.widget.Button submit, android.widget.EditText title, androidx.appcompat.widget.Toolbar toolbar, android.widget.EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.phone = phone;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.service.HHReceiptViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.service.HHReceiptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHhreceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, binding adapters come from DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhreceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create for the inflated views.
    return ViewDataBinding.<ActivityHhreceiptBinding>inflateInternal(inflater, R.layout.activity_hhreceipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHhreceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhreceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the root gets no parent
    // layout params.
    return ViewDataBinding.<ActivityHhreceiptBinding>inflateInternal(inflater, R.layout.activity_hhreceipt, null, false, component);
  }

  public static ActivityHhreceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhreceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that view is bound as the root of an activity_hhreceipt layout.
    return (ActivityHhreceiptBinding)bind(component, view, R.layout.activity_hhreceipt);
  }
}
