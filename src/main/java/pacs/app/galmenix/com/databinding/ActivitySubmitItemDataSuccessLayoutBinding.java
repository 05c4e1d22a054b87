/*
 * Declares the data-binding type for R.layout.activity_submit_item_data_success_layout. It holds a
 * QMUIRoundButton and the included toolbar binding, and offers static factories that inflate the
 * layout or bind an existing view. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which return the concrete class for that layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import pacs.app.galmenix.com.R;

public abstract class ActivitySubmitItemDataSuccessLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id R.id.success, so the field name and the id differ.
   */
  @NonNull
  public final QMUIRoundButton successButton;

  /**
   * Binding of the included toolbar, held as its own binding object.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarBinding;

  /**
   * _localFieldCount sizes the superclass's table of observed local fields.
   */
  public ActivitySubmitItemDataSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton successButton,
      HhSystemBindToolbarLayoutBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successButton = successButton;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static ActivitySubmitItemDataSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitItemDataSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ActivitySubmitItemDataSuccessLayoutBinding>inflateInternal(inflater, R.layout.activity_submit_item_data_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitItemDataSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitItemDataSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ActivitySubmitItemDataSuccessLayoutBinding>inflateInternal(inflater, R.layout.activity_submit_item_data_success_layout, null, false, component);
  }

  public static ActivitySubmitItemDataSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitItemDataSuccessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's top view for the cast to hold.
    return (ActivitySubmitItemDataSuccessLayoutBinding)bind(component, view, R.layout.activity_submit_item_data_success_layout);
  }
}
