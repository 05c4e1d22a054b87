/*
 * Binds an HHTextViewModel to the text-entry layout. Only the text observable is registered, in
 * slot 0. setTextViewModel or a change to text sets the one dirty bit and requests a rebind.
 * executeBindings then sets the EditText's hint from the model's hint and its content from text.
 * The EditText is also given to BindingText.watchText with a supplier that looks up
 * mTextViewModel.text when called.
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
 * Applies the variables of hh_create_text_info to its views (see executeBindings).
 */
public class HhCreateTextInfoBindingImpl extends HhCreateTextInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.content_edit, 2);
    sViewsWithIds.put(R.id.voice_layout, 3);
    // Slots 3 and 4 are the roots of the voice and record sub-layouts; the constructor wraps each
    // in its view binding.
    sViewsWithIds.put(R.id.record_layout, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit is set until invalidateAll narrows it to bit 1.
   */
  private long mDirtyFlags = -1L;

  public HhCreateTextInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HhCreateTextInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for text. A sub-layout view missing from the bindings array becomes a
    // null nested binding.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (bindings[3] != null) ? pacs.app.galmenix.com.databinding.HhCreateVoiceLayoutBinding.bind((View) bindings[3]) : null
        , (bindings[4] != null) ? pacs.app.galmenix.com.databinding.HhCreateRecordLayoutBinding.bind((View) bindings[4]) : null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Reads mTextViewModel when invoked, so a model set later is followed, and null is returned
    // while none is set.
    BindingText.watchText(this.contentEdit, () -> mTextViewModel == null ? null : mTextViewModel.text);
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
    if (BR.textViewModel == variableId) {
      setTextViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTextViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel textViewModel) {
    this.mTextViewModel = textViewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.textViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 (text) is registered. hint is read during binding but not observed, so a change
    // to hint alone does not cause a rebind.
    if (localFieldId >= 0 && localFieldId < 1) {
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
      // Cleared first, so a change that arrives mid-pass marks the binding dirty again.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel textViewModel = mTextViewModel;
    androidx.databinding.ObservableField o0_ = textViewModel != null ? textViewModel.text : null;
    updateRegistration(0, o0_);
    // The hint goes through String.valueOf, so any non-null hint value is shown by its string
    // form. A null model or a null hint value clears the hint.
    this.contentEdit.setHint(textViewModel != null && textViewModel.hint.get() != null ? String.valueOf(textViewModel.hint.get()) : null);
    BindingText.setText(this.contentEdit, o0_ != null ? o0_.get() : null);
  }
}
