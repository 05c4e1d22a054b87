/*
 * Abstract data-binding holder for the user header layout. It keeps the avatar view and the
 * HHUserViewModel variable, and its static inflate and bind factories resolve the concrete binding
 * for R.layout.hh_user_header_layout.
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
 * Data-binding base for hh_user_header_layout, bound to a HHUserViewModel as "headerModel". HhUserHeaderLayoutBindingImpl supplies the
 * binding logic.
 */
public abstract class HhUserHeaderLayoutBinding extends ViewDataBinding {
  /**
   * The only header view that has an id. The subclass never sets its content, so callers fill the
   * image themselves.
   */
  @NonNull
  public final android.widget.ImageView avatar;

  /**
   * Model read by the subclass on each rebind. It is null until setHeaderModel runs.
   */
  @Bindable
  protected pacs.app.galmenix.com.user.viewModel.HHUserViewModel mHeaderModel;

  /**
   * The local field count sets how many observables of the model can be watched at once.
   */
  public HhUserHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * The subclass re-registers the model's observables, stores the model and schedules a rebind.
   */
  public abstract void setHeaderModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHUserViewModel headerModel);

  @Nullable
  public pacs.app.galmenix.com.user.viewModel.HHUserViewModel getHeaderModel() {
    return mHeaderModel;
  }

  @NonNull
  public static HhUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhUserHeaderLayoutBinding>inflateInternal(inflater, R.layout.hh_user_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<HhUserHeaderLayoutBinding>inflateInternal(inflater, R.layout.hh_user_header_layout, null, false, component);
  }

  public static HhUserHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhUserHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from hh_user_header_layout.
    return (HhUserHeaderLayoutBinding)bind(component, view, R.layout.hh_user_header_layout);
  }
}
