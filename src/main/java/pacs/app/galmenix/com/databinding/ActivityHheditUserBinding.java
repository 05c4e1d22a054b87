/*
 * Declares the views and the bound HHEditViewModel of this layout, along with the static entry
 * points that create them. Every inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with the layout id, and that call produces the concrete subclass. The
 * subclass implements setViewModel and does the binding work.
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
 * Data-binding base for activity_hhedit_user, bound to a HHEditViewModel as "viewModel". ActivityHheditUserBindingImpl supplies the
 * binding logic.
 */
public abstract class ActivityHheditUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText firstInput;

  @NonNull
  public final android.widget.EditText secondInput;

  @NonNull
  public final android.widget.EditText thirdInput;

  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarBinding;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, and it is null until
   * one is set.
   */
  @Bindable
  protected pacs.app.galmenix.com.user.viewModel.HHEditViewModel mViewModel;

  public ActivityHheditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText firstInput,
      android.widget.EditText secondInput,
      android.widget.EditText thirdInput,
      HhSystemBindToolbarLayoutBinding toolbarBinding) {
    // _localFieldCount is the number of observable slots the subclass may register; the subclass
    // passes 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHEditViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.user.viewModel.HHEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHheditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHheditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHheditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it, cast to this
    // base type.
    return ViewDataBinding.<ActivityHheditUserBinding>inflateInternal(inflater, R.layout.activity_hhedit_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHheditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHheditUserBinding>inflateInternal(inflater, R.layout.activity_hhedit_user, null, false, component);
  }

  public static ActivityHheditUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHheditUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_hhedit_user; the cast assumes the binding created for that
    // layout is this type.
    return (ActivityHheditUserBinding)bind(component, view, R.layout.activity_hhedit_user);
  }
}
