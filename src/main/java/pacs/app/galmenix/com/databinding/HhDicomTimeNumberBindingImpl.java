/*
 * Links an HHDicomTimeViewModel to the number EditText and the time TextView. executeBindings
 * writes the model's date and dicomNumber into the views. The constructor also gives each view to
 * BindingText.watchText with a supplier of the matching model field. setViewModel, or a change in
 * either field, sets the single dirty bit and requests a rebind, and the bit is accessed under the
 * binding's lock.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;

/**
 * Applies the variables of hh_dicom_time_number to its views (see executeBindings).
 */
public class HhDicomTimeNumberBindingImpl extends HhDicomTimeNumberBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for mapBindings: the EditText at 1, the time layout at 2 and the time text at
    // 3. These must match the casts in the private constructor, with the root at 0.
    sViewsWithIds.put(R.id.number_edit, 1);
    sViewsWithIds.put(R.id.time_layout, 2);
    sViewsWithIds.put(R.id.time_text, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HhDicomTimeNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhDicomTimeNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, one each for the date and dicomNumber registrations made in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The supplier reads mViewModel each time it runs, so it follows later setViewModel calls and
    // yields null while no model is set.
    BindingText.watchText(this.numberEdit, () -> mViewModel == null ? null : mViewModel.dicomNumber);
    BindingText.watchText(this.timeText, () -> mViewModel == null ? null : mViewModel.date);
    // Called after the watchers are attached, so the first rebind fills views that are already
    // hooked up.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only ids 0 and 1, date and dicomNumber, are fields of this binding; other ids return false
    // and cause no rebind.
    if (localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing first means a field change that arrives during this pass schedules another
      // rebind.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.date : null;
    // Passing null here when there is no model drops the listener on the old model's date.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = viewModel != null ? viewModel.dicomNumber : null;
    updateRegistration(1, o1_);
    // timeLayout receives no bound value; only the two text views are filled.
    BindingText.setText(this.timeText, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.numberEdit, o1_ != null ? o1_.get() : null);
  }
}
