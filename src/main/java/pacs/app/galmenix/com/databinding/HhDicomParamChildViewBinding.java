/*
 * Abstract data-binding base for hh_dicom_param_child_view, holding four TextViews, one for each
 * line. HhDicomParamChildViewBindingImpl writes the lines of the HHDicomParamViewModel given to
 * setParamModel into these views.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomParamViewModel;

/**
 * Data-binding base for hh_dicom_param_child_view, bound to paramModel.
 */
public abstract class HhDicomParamChildViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstLine;

  @NonNull
  public final android.widget.TextView secondLine;

  @NonNull
  public final android.widget.TextView thirdLine;

  @NonNull
  public final android.widget.TextView fourthLine;

  @Bindable
  protected HHDicomParamViewModel mParamModel;

  /**
   * _localFieldCount is the number of observable fields a subclass may register; the
   * implementation passes 4, one per line.
   */
  protected HhDicomParamChildViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstLine, android.widget.TextView secondLine, android.widget.TextView thirdLine, android.widget.TextView fourthLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
  }

  public abstract void setParamModel(@Nullable HHDicomParamViewModel paramModel);
}
