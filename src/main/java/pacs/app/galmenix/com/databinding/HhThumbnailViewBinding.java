/*
 * Declares the typed views of the hh_thumbnail_view data-binding layout (three stacked images and
 * two labels), its HHThumbnailViewModel slot and the static ways to obtain a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. The library thus constructs the concrete subclass, which
 * implements setViewModel and copies the model's observables onto these views. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Data-binding base of hh_thumbnail_view; HhThumbnailViewBindingImpl applies the variables.
 */
public abstract class HhThumbnailViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bottomImage;

  @NonNull
  public final android.widget.ImageView centerImage;

  @NonNull
  public final android.widget.ImageView topImage;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView progress;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until a model is set.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel mViewModel;

  /**
   * The subclass passes 5 as _localFieldCount, one for each observable it registers.
   */
  protected HhThumbnailViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bottomImage, android.widget.ImageView centerImage, android.widget.ImageView topImage, android.widget.TextView label, android.widget.TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.centerImage = centerImage;
    this.topImage = topImage;
    this.label = label;
    this.progress = progress;
  }

  /**
   * Implementations store the model and schedule a refresh. Null is allowed and hides the centre
   * and bottom images and the progress text.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhThumbnailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhThumbnailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library, which attaches the new view to root only when it is true.
    return ViewDataBinding.<HhThumbnailViewBinding>inflateInternal(inflater, R.layout.hh_thumbnail_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhThumbnailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhThumbnailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Created with no parent and not attached.
    return ViewDataBinding.<HhThumbnailViewBinding>inflateInternal(inflater, R.layout.hh_thumbnail_view, null, false, component);
  }

  public static HhThumbnailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhThumbnailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from hh_thumbnail_view for the cast to hold.
    return (HhThumbnailViewBinding)bind(component, view, R.layout.hh_thumbnail_view);
  }
}
