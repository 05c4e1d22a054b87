/*
 * Declares the data-bound holder for a signature screen: a DrawView drawing surface with clear,
 * undo and save buttons, plus an ImageView and hint text inside a sign layout, all bound to a
 * SignVM. A concrete subclass provides setViewModel. This class only keeps the views and the
 * model, and routes every inflate and bind overload to ViewDataBinding with the
 * activity_doctor_sign_layout layout, using DataBindingUtil's default component unless one is
 * given.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.byox.drawview.views.DrawView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.sign.SignVM;

public abstract class  ActivityDoctorSignLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final Button undoButton;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout signLayout;

  /**
   * Holds null until the subclass's setViewModel stores a model; getViewModel hands back this
   * reference as it is.
   */
  @Bindable
  public SignVM mViewModel;

  /**
   * Arguments must come in the declared order. rootLayout and signLayout are both RelativeLayout,
   * and clearButton, saveButton and undoButton are all Button, so swapping two of them still
   * compiles but binds the wrong views.
   */
  public ActivityDoctorSignLayoutBinding(Object _bindingComponent, View _root,
    int _localFieldCount, RelativeLayout rootLayout, Button clearButton, Button saveButton,
    DrawView drawView, Button undoButton, ImageView signImage, TextView hintText,
    RelativeLayout signLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.drawView = drawView;
    this.undoButton = undoButton;
    this.signImage = signImage;
    this.hintText = hintText;
    this.signLayout = signLayout;
  }

  public abstract void setViewModel(@Nullable SignVM viewModel);

  @Nullable
  public SignVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDoctorSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is never attached, and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDoctorSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorSignLayoutBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true; the type argument fixes the
    // returned binding type.
    return ViewDataBinding.<ActivityDoctorSignLayoutBinding >inflateInternal(inflater, R.layout.activity_doctor_sign_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorSignLayoutBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<ActivityDoctorSignLayoutBinding >inflateInternal(inflater, R.layout.activity_doctor_sign_layout, null, false, component);
  }

  public static ActivityDoctorSignLayoutBinding  bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorSignLayoutBinding  bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_doctor_sign_layout; a view from another
    // layout gives a different binding type.
    return (ActivityDoctorSignLayoutBinding )bind(component, view, R.layout.activity_doctor_sign_layout);
  }
}
