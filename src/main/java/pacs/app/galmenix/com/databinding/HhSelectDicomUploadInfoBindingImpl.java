/*
 * Keeps five checkboxes and a text field of hh_select_dicom_upload_info in step with an
 * HHDicomInfoViewModel. The constructor maps the layout's views into an array, casts them into the
 * base fields and hooks each widget to a supplier that reads the current view model. A single
 * dirty bit in mDirtyFlags records that a refresh is due; setViewModel, invalidateAll and a change
 * in any registered observable set it and request a rebind. executeBindings clears the bit,
 * re-registers the six observables under local ids 0 to 5 and copies their values onto the
 * widgets.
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
 * Applies the variables of hh_select_dicom_upload_info to its views (see executeBindings).
 */
public class HhSelectDicomUploadInfoBindingImpl extends HhSelectDicomUploadInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so
   * R.id.regions, mapped to 6, ends up as bindings[6], the EditText.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ct, 1);
    sViewsWithIds.put(R.id.dsa, 2);
    sViewsWithIds.put(R.id.mr, 3);
    sViewsWithIds.put(R.id.other, 4);
    sViewsWithIds.put(R.id.pet_ct, 5);
    sViewsWithIds.put(R.id.regions, 6);
    sViewsWithIds.put(R.id.time_info, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set so the binding counts as pending before the first invalidateAll;
   * after that only bit 1 is used.
   */
  private long mDirtyFlags = -1L;

  public HhSelectDicomUploadInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 is the array size: the root in slot 0 plus the seven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HhSelectDicomUploadInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observables executeBindings registers, local ids 0 to 5. The included
    // layout in slot 7 is bound only when present; otherwise null is passed.
    super(bindingComponent, root, 6
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (bindings[7] != null) ? pacs.app.galmenix.com.databinding.HhSelectDicomTimeInfoBinding.bind((View) bindings[7]) : null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root by layout processing; setRootTag then ties this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Each supplier reads mViewModel when it is invoked, not now, so it follows later setViewModel
    // calls and yields null while no model is set.
    BindingText.watchChecked(this.ct, () -> mViewModel == null ? null : mViewModel.hasCt);
    BindingText.watchChecked(this.mr, () -> mViewModel == null ? null : mViewModel.hasMr);
    BindingText.watchChecked(this.dsa, () -> mViewModel == null ? null : mViewModel.hasDsa);
    BindingText.watchChecked(this.petCt, () -> mViewModel == null ? null : mViewModel.hasPetCt);
    BindingText.watchChecked(this.other, () -> mViewModel == null ? null : mViewModel.hasOther);
    BindingText.watchText(this.regions, () -> mViewModel == null ? null : mViewModel.regions);
    // Marks everything dirty so the first binding pass fills the widgets.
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
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHDicomInfoViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHDicomInfoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps any bit already set; with only one bit in use, this just marks the binding dirty.
      mDirtyFlags |= 1L;
    }
    // Notifies observers of this binding's own viewModel property, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 5 are the six observables registered in executeBindings, and returning true lets
    // the library schedule a rebind. Any other id is ignored.
    if (localFieldId >= 0 && localFieldId < 6) {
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
      // Cleared before reading, so a change that arrives during the pass sets the bit again and
      // causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHDicomInfoViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean o0_ = viewModel != null ? viewModel.hasCt : null;
    // updateRegistration moves the listener for slot 0 onto this observable. With a null model it
    // drops the old listener, so a previous model no longer triggers rebinds.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableBoolean o1_ = viewModel != null ? viewModel.hasMr : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableBoolean o2_ = viewModel != null ? viewModel.hasDsa : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableBoolean o3_ = viewModel != null ? viewModel.hasPetCt : null;
    updateRegistration(3, o3_);
    androidx.databinding.ObservableBoolean o4_ = viewModel != null ? viewModel.hasOther : null;
    updateRegistration(4, o4_);
    androidx.databinding.ObservableField o5_ = viewModel != null ? viewModel.regions : null;
    updateRegistration(5, o5_);
    // A missing model or observable counts as unchecked: with viewModel null, all five boxes
    // become unchecked and regions is set to null.
    BindingText.setChecked(this.ct, o0_ != null && o0_.get());
    BindingText.setChecked(this.mr, o1_ != null && o1_.get());
    BindingText.setChecked(this.dsa, o2_ != null && o2_.get());
    BindingText.setChecked(this.petCt, o3_ != null && o3_.get());
    BindingText.setChecked(this.other, o4_ != null && o4_.get());
    BindingText.setText(this.regions, o5_ != null ? o5_.get() : null);
  }
}
