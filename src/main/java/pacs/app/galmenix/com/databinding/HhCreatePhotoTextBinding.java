/*
 * Abstract data-binding base for the layout that combines a text field with photo selection and
 * voice controls. It keeps final references to the EditText, the demo view, the thumbnail view,
 * the select-image button and the nested view bindings for the voice and record sub-layouts, plus
 * the bindable HHPhotoTextViewModel. The inflate and bind overloads all end in the ViewDataBinding
 * library with R.layout.hh_create_photo_text. They use DataBindingUtil's default component when
 * none is given.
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
 * Data-binding base of hh_create_photo_text; HhCreatePhotoTextBindingImpl applies the variables.
 */
public abstract class HhCreatePhotoTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText text;

  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHPhotoDemoView demoView;

  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView thumbnailView;

  @NonNull
  public final android.widget.ImageView selectImage;

  /**
   * This is a nested view binding, not a View. The subclass builds it with
   * HhCreateVoiceLayoutBinding.bind on the included view, or passes null when mapBindings found no
   * view in that slot.
   */
  @NonNull
  public final pacs.app.galmenix.com.databinding.HhCreateVoiceLayoutBinding voiceLayout;

  /**
   * Built the same way from the record sub-layout; it gives access to that layout's recordButton.
   */
  @NonNull
  public final pacs.app.galmenix.com.databinding.HhCreateRecordLayoutBinding recordLayout;

  /**
   * Null until setViewModel runs. The subclass reads it in executeBindings and in its text-watcher
   * supplier.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the subclass uses 2, one each for text
   * and hasContent.
   */
  protected HhCreatePhotoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText text, pacs.app.galmenix.com.consultation.create.widget.HHPhotoDemoView demoView, pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView thumbnailView, android.widget.ImageView selectImage, pacs.app.galmenix.com.databinding.HhCreateVoiceLayoutBinding voiceLayout, pacs.app.galmenix.com.databinding.HhCreateRecordLayoutBinding recordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.demoView = demoView;
    this.thumbnailView = thumbnailView;
    this.selectImage = selectImage;
    this.voiceLayout = voiceLayout;
    this.recordLayout = recordLayout;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreatePhotoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePhotoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCreatePhotoTextBinding>inflateInternal(inflater, R.layout.hh_create_photo_text, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreatePhotoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreatePhotoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return ViewDataBinding.<HhCreatePhotoTextBinding>inflateInternal(inflater, R.layout.hh_create_photo_text, null, false, component);
  }

  public static HhCreatePhotoTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreatePhotoTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an hh_create_photo_text layout for the cast to hold.
    return (HhCreatePhotoTextBinding)bind(component, view, R.layout.hh_create_photo_text);
  }
}
