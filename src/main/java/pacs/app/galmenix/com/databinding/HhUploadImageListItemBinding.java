/*
 * Abstract data-binding holder for the upload image list item. It exposes the four item views that
 * carry ids and the HHUploadViewModel variable. Its static factories inflate or bind the layout.
 * Every factory ends in ViewDataBinding.inflateInternal or the framework bind call with
 * R.layout.hh_upload_image_list_item, which returns the concrete binding for that layout, and that
 * binding fills these fields and applies the view model.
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
 * Data-binding base of hh_upload_image_list_item; HhUploadImageListItemBindingImpl applies the variables.
 */
public abstract class HhUploadImageListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView errorTips;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView progress;

  @NonNull
  public final android.widget.CheckBox select;

  /**
   * Current view model, read by the subclass on each rebind. It is null until setViewModel is
   * called and may be set back to null.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up. The local field count tells the base class
   * how many observable slots can be registered.
   */
  protected HhUploadImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView errorTips, android.widget.ImageView image, android.widget.TextView progress, android.widget.CheckBox select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTips = errorTips;
    this.image = image;
    this.progress = progress;
    this.select = select;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default DataBindingComponent and delegates to the four-argument
    // overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhUploadImageListItemBinding>inflateInternal(inflater, R.layout.hh_upload_image_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<HhUploadImageListItemBinding>inflateInternal(inflater, R.layout.hh_upload_image_list_item, null, false, component);
  }

  public static HhUploadImageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhUploadImageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from hh_upload_image_list_item.
    return (HhUploadImageListItemBinding)bind(component, view, R.layout.hh_upload_image_list_item);
  }
}
