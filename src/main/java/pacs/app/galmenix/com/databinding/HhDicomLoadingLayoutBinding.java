/*
 * Abstract data-binding base for hh_dicom_loading_layout, holding the progress bar and the loaded
 * and total TextViews. HhDicomLoadingLayoutBindingImpl fills these views from the
 * HHDicomLoadingViewModel set through setLoadingModel.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomLoadingViewModel;

/**
 * Data-binding base for hh_dicom_loading_layout, bound to loadingModel.
 */
public abstract class HhDicomLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView loadedText;

  @NonNull
  public final android.widget.TextView totalText;

  @Bindable
  protected HHDicomLoadingViewModel mLoadingModel;

  /**
   * _localFieldCount is the number of observables a subclass can register; the implementation
   * passes 3.
   */
  protected HhDicomLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView loadedText, android.widget.TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.loadedText = loadedText;
    this.totalText = totalText;
  }

  public abstract void setLoadingModel(@Nullable HHDicomLoadingViewModel loadingModel);
}
