/*
 * Implements the DICOM choice binding by registering five observable fields of the model on local
 * slots 0 to 4 at every pass. A change in any of them reaches onFieldChange, which sets the single
 * dirty bit and, by returning true, lets the library schedule a rebind; setViewModel and
 * invalidateAll set the same bit. executeBindings then re-reads the model and re-registers the
 * fields. It sets each radio button's checked state, the info view's visibility and the inner tip,
 * and reattaches the three click listeners.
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
 * Applies the variables of hh_select_dicom to its views (see executeBindings).
 */
public class HhSelectDicomBindingImpl extends HhSelectDicomBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are found by these view ids; slot 0 is the root.
    sViewsWithIds.put(R.id.dicom_info_view, 1);
    sViewsWithIds.put(R.id.inner_tips, 2);
    sViewsWithIds.put(R.id.no_upload, 3);
    sViewsWithIds.put(R.id.pc_upload, 4);
    sViewsWithIds.put(R.id.tips_text, 5);
    sViewsWithIds.put(R.id.web_upload, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HhSelectDicomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HhSelectDicomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields, matching the registration slots 0 to 4 used in executeBindings.
    super(bindingComponent, root, 5
        , (pacs.app.galmenix.com.consultation.create.widget.HHDicomInfoView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RadioButton) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only ids 0 to 4 are watched; a change in any of them marks the whole binding dirty.
    if (localFieldId >= 0 && localFieldId < 5) {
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
      // The bit is cleared before the model is read, so a field change during this pass schedules
      // another pass.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean o0_ = viewModel != null ? viewModel.noUploadChecked : null;
    // Passing null when the model is null drops the listener on that slot, so the fields of a
    // replaced model stop triggering rebinds.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableBoolean o1_ = viewModel != null ? viewModel.webUploadChecked : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableBoolean o2_ = viewModel != null ? viewModel.pcUploadChecked : null;
    updateRegistration(2, o2_);
    // Slot 3 watches the same pcUploadChecked field as slot 2 and feeds the info view's
    // visibility.
    androidx.databinding.ObservableBoolean o3_ = viewModel != null ? viewModel.pcUploadChecked : null;
    updateRegistration(3, o3_);
    androidx.databinding.ObservableField o4_ = viewModel != null ? viewModel.innerTips : null;
    updateRegistration(4, o4_);
    // Example: with no model, or a flag whose get() returns false, the button is set unchecked.
    BindingText.setChecked(this.noUpload, o0_ != null && o0_.get());
    BindingText.setChecked(this.webUpload, o1_ != null && o1_.get());
    BindingText.setChecked(this.pcUpload, o2_ != null && o2_.get());
    BindingText.setVisible(this.dicomInfoView, o3_ != null && o3_.get());
    BindingText.setText(this.innerTips, o4_ != null ? o4_.get() : null);
    // A null model clears these listeners as well.
    this.noUpload.setOnClickListener(viewModel != null ? viewModel.noUploadClick : null);
    this.webUpload.setOnClickListener(viewModel != null ? viewModel.webUploadClick : null);
    this.pcUpload.setOnClickListener(viewModel != null ? viewModel.pcUploadClick : null);
  }
}
