/*
 * Abstract data-binding base for the photo-picking layout. It holds final references to the demo
 * view, the thumbnail view and the select-image button, plus the bindable HHPhotoViewModel that
 * the generated subclass pushes into them. Every inflate and bind overload funnels into the
 * ViewDataBinding library with R.layout.hh_create_photo, which builds the concrete subclass.
 * Overloads without a component pass DataBindingUtil's default component.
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
 * Data-binding base of hh_create_photo; HhCreatePhotoBindingImpl applies the variables.
 */
public abstract class HhCreatePhotoBinding extends ViewDataBinding {
  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHPhotoDemoView demoView;

  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView thumbnailView;

  @NonNull
  public final android.widget.ImageView selectImage;

  /**
   * Stays null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
   * passes 1.
   */
  protected HhCreatePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, pacs.app.galmenix.com.consultation.create.widget.HHPhotoDemoView demoView, pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView thumbnailView, android.widget.ImageView selectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demoView = demoView;
    this.thumbnailView = thumbnailView;
    this.selectImage = selectImage;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCreatePhotoBinding>inflateInternal(inflater, R.layout.hh_create_photo, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root itself.
    return ViewDataBinding.<HhCreatePhotoBinding>inflateInternal(inflater, R.layout.hh_create_photo, null, false, component);
  }

  public static HhCreatePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreatePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of an hh_create_photo layout.
    return (HhCreatePhotoBinding)bind(component, view, R.layout.hh_create_photo);
  }
}
