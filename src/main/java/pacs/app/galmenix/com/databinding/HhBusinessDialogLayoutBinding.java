/*
 * Abstract data-binding base for hh_business_dialog_layout that holds the BusinessVM slot; the
 * subclass implements setViewModel to store the model and schedule a rebind. The inflate overloads
 * all go through inflateInternal with this layout id, using the default component unless one is
 * passed. bind wraps an existing view through the data-binding library's lookup for this layout.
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
import pacs.app.galmenix.com.find.widget.BusinessVM;

/**
 * Data-binding base for hh_business_dialog_layout: the cooperation request form.
 */
public abstract class HhBusinessDialogLayoutBinding extends ViewDataBinding {
  /** Set by setViewModel; read when the bindings run. */
  public BusinessVM mViewModel;

  /**
   * No views are passed up; the subclass keeps its own view fields.
   */
  public HhBusinessDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and mark the bindings dirty.
   */
  public abstract void setViewModel(@Nullable BusinessVM viewModel);

  @Nullable
  public BusinessVM getViewModel() {
    // Returns the last model set, or null before any is set.
    return mViewModel;
  }

  @NonNull
  public static HhBusinessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhBusinessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBusinessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<HhBusinessDialogLayoutBinding>inflateInternal(inflater, R.layout.hh_business_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhBusinessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhBusinessDialogLayoutBinding>inflateInternal(inflater, R.layout.hh_business_dialog_layout, null, false, component);
  }

  public static HhBusinessDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhBusinessDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to this type.
    return (HhBusinessDialogLayoutBinding)bind(component, view, R.layout.hh_business_dialog_layout);
  }
}
