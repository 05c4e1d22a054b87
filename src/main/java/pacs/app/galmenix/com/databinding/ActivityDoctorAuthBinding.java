/*
 * Declares the data-bound holder for a doctor authentication form: name and ID card inputs, two
 * demo buttons, license and card sections with their lists, a save button and an included toolbar
 * binding. A concrete subclass provides setViewModel and the rebinding logic. This class only
 * keeps the view references and the bound DoctorAuthVM, and routes every inflate and bind overload
 * to ViewDataBinding with the activity_doctor_auth layout, using DataBindingUtil's default
 * component unless one is given.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.viewModel.DoctorAuthVM;

public abstract class  ActivityDoctorAuthBinding extends ViewDataBinding {

  @Nullable
  public final Button cardDemoButton;

  @Nullable
  public final RelativeLayout doctorCardLayout;

  @Nullable
  public final LinearLayout doctorCardList;

  @Nullable
  public final RelativeLayout doctorLicenseLayout;

  @Nullable
  public final Button licenseDemoButton;

  @Nullable
  public final LinearLayout doctorLicenseList;

  @Nullable
  public final EditText idCardInput;

  @Nullable
  public final EditText nameInput;

  @Nullable
  public final Button saveButton;

  @Nullable
  public final HhSystemBindToolbarLayoutBinding toolbar;

  /**
   * Holds null until the subclass's setViewModel stores a model; getViewModel returns this
   * reference as it is.
   */
  @Bindable
  public DoctorAuthVM mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
   * _bindingComponent and _root go straight to the base constructor.
   */
  public ActivityDoctorAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
    Button cardDemoButton, RelativeLayout doctorCardLayout, LinearLayout doctorCardList,
    RelativeLayout doctorLicenseLayout, Button licenseDemoButton, LinearLayout doctorLicenseList,
    EditText idCardInput, EditText nameInput, Button saveButton,
    HhSystemBindToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDemoButton = cardDemoButton;
    this.doctorCardLayout = doctorCardLayout;
    this.doctorCardList = doctorCardList;
    this.doctorLicenseLayout = doctorLicenseLayout;
    this.licenseDemoButton = licenseDemoButton;
    this.doctorLicenseList = doctorLicenseList;
    this.idCardInput = idCardInput;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DoctorAuthVM viewModel);

  @Nullable
  public DoctorAuthVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDoctorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is never attached, and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDoctorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorAuthBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout id passed here decides which
    // binding is created for the inflated tree.
    return ViewDataBinding.<ActivityDoctorAuthBinding >inflateInternal(inflater, R.layout.activity_doctor_auth, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorAuthBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<ActivityDoctorAuthBinding >inflateInternal(inflater, R.layout.activity_doctor_auth, null, false, component);
  }

  public static ActivityDoctorAuthBinding  bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorAuthBinding  bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_doctor_auth; a view from another layout
    // gives a different binding type.
    return (ActivityDoctorAuthBinding )bind(component, view, R.layout.activity_doctor_auth);
  }
}
