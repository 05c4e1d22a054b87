/*
 * Declares the typed handle for the slice window layout: five child views fixed at construction
 * and a view-model slot that subclasses fill through setViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with the hh_dicom_window_view layout id. The object
 * returned is whatever concrete binding the data-binding mapper creates for that layout, cast to
 * this type. The overloads without a component only add DataBindingUtil's default component before
 * delegating.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.R;

/**
 * Data-binding base for hh_dicom_window_view: the slice, its info overlay, the download bar, the slice seek bar (progress = viewModel.progressIndex, max = last slice) and the "n/total" text.
 */
public abstract class HhDicomWindowViewBinding extends ViewDataBinding {
  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.HHDicomView dicomView;

  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.HHDicomLoadingView loadingView;

  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.HHDicomParamView paramView;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView indexText;

  /**
   * Set by the subclass's setViewModel, which also marks the bindings dirty and requests a rebind;
   * assigning the field directly does neither, and getViewModel returns null until a model is set.
   */
  @Bindable
  public pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * come from the slot array the subclass maps and are stored unchanged.
   */
  public HhDicomWindowViewBinding(Object _bindingComponent, View _root, int _localFieldCount, pacs.app.galmenix.com.dicom.widget.HHDicomView dicomView, pacs.app.galmenix.com.dicom.widget.HHDicomLoadingView loadingView, pacs.app.galmenix.com.dicom.widget.HHDicomParamView paramView, android.widget.SeekBar seekBar, android.widget.TextView indexText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dicomView = dicomView;
    this.loadingView = loadingView;
    this.paramView = paramView;
    this.seekBar = seekBar;
    this.indexText = indexText;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhDicomWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is passed so the inflated root can take layout params from it; attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhDicomWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhDicomWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the data-binding mapper,
    // handing the given component on unchanged.
    return ViewDataBinding.<HhDicomWindowViewBinding>inflateInternal(inflater, R.layout.hh_dicom_window_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhDicomWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhDicomWindowViewBinding>inflateInternal(inflater, R.layout.hh_dicom_window_view, null, false, component);
  }

  public static HhDicomWindowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhDicomWindowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an hh_dicom_window_view layout, since bind
    // looks the binding up by that layout id.
    return (HhDicomWindowViewBinding)bind(component, view, R.layout.hh_dicom_window_view);
  }
}
