/*
 * Declares the typed handle for a layout holding an authentication picture and its delete button,
 * both passed in by the concrete subclass and kept as final fields. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with the hh_doctor_auth_pic layout
 * id. The overloads without a component first fetch DataBindingUtil's default one. The layout
 * declares no variables, so there is no model getter or setter.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

/**
 * Data-binding base for hh_doctor_auth_pic: one authentication picture with its delete button.
 */
public abstract class HhDoctorAuthPicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView authPic;

  @NonNull
  public final android.widget.ImageView deleteView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it watches no
   * observable fields.
   */
  public HhDoctorAuthPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView authPic,
      android.widget.ImageView deleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authPic = authPic;
    this.deleteView = deleteView;
  }

  @NonNull
  public static HhDoctorAuthPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhDoctorAuthPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhDoctorAuthPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhDoctorAuthPicBinding>inflateInternal(inflater, R.layout.hh_doctor_auth_pic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhDoctorAuthPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<HhDoctorAuthPicBinding>inflateInternal(inflater, R.layout.hh_doctor_auth_pic, null, false, component);
  }

  public static HhDoctorAuthPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhDoctorAuthPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an hh_doctor_auth_pic layout.
    return (HhDoctorAuthPicBinding)bind(component, view, R.layout.hh_doctor_auth_pic);
  }
}
