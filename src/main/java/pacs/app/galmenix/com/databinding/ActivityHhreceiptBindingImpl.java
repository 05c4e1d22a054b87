/*
 * Keeps the four text fields of activity_hhreceipt in step with an HHReceiptViewModel in both
 * directions and hooks the model's submit listener to the button. A single dirty bit is raised by
 * setViewModel, invalidateAll and any change in the four observed fields. executeBindings then
 * clears it and rebinds everything. Edits flow back through BindingText.watchText, whose suppliers
 * read mViewModel each time they are called.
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
 * Applies the variables of activity_hhreceipt to its views (see executeBindings).
 */
public class ActivityHhreceiptBindingImpl extends ActivityHhreceiptBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // All six views apart from the root are found by id here; each number is the view's slot in
    // the bindings array.
    sViewsWithIds.put(R.id.address, 1);
    sViewsWithIds.put(R.id.phone, 2);
    sViewsWithIds.put(R.id.submit, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.user_name, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Only bit 0 is used, so any change leads to a full rebind.
   */
  private long mDirtyFlags = -1L;

  public ActivityHhreceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root LinearLayout at 0 and the six views with ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHhreceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields, for the title, user name, phone and address observables registered in
    // executeBindings.
    super(bindingComponent, root, 4
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.EditText) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Each supplier reads mViewModel when it is called, so a model set after construction is the
    // one it returns; with none it returns null.
    BindingText.watchText(this.title, () -> mViewModel == null ? null : mViewModel.titleField);
    BindingText.watchText(this.userName, () -> mViewModel == null ? null : mViewModel.userNameField);
    BindingText.watchText(this.phone, () -> mViewModel == null ? null : mViewModel.phoneField);
    BindingText.watchText(this.address, () -> mViewModel == null ? null : mViewModel.addressField);
    // Schedules the first full bind.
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
    // Any other id returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.consultation.service.HHReceiptViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.service.HHReceiptViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 3 are the four text fields. fieldId is not checked, so a change reported for
    // any property id marks the binding dirty.
    if (localFieldId >= 0 && localFieldId < 4) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared and no early return follows, so a call with nothing pending still
    // rereads and reapplies every field.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.service.HHReceiptViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.titleField : null;
    // Registration 0 tracks titleField; a new model moves the listener from the old field to the
    // new one, and a null model drops it.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = viewModel != null ? viewModel.userNameField : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableField o2_ = viewModel != null ? viewModel.phoneField : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableField o3_ = viewModel != null ? viewModel.addressField : null;
    updateRegistration(3, o3_);
    // With no view model, BindingText.setText receives null for all four fields.
    BindingText.setText(this.title, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.userName, o1_ != null ? o1_.get() : null);
    BindingText.setText(this.phone, o2_ != null ? o2_.get() : null);
    BindingText.setText(this.address, o3_ != null ? o3_.get() : null);
    // With no view model the button's listener is set to null, so taps do nothing.
    this.submit.setOnClickListener(viewModel != null ? viewModel.submitClickListener : null);
  }
}
