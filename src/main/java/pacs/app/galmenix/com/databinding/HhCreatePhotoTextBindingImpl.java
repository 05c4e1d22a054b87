/*
 * Binds an HHPhotoTextViewModel to the text-and-photo layout. Two observables are tracked: text in
 * slot 0 and hasContent in slot 1. Setting the view model, or a change in either observable, sets
 * the one dirty bit and requests a rebind. executeBindings then puts the text into the EditText,
 * shows the thumbnail only when hasContent is true, and sets the select-image click listener; the
 * EditText is also registered with BindingText.watchText through a supplier of the model's text
 * field.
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
 * Applies the variables of hh_create_photo_text to its views (see executeBindings).
 */
public class HhCreatePhotoTextBindingImpl extends HhCreatePhotoTextBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(R.id.demo_view, 2);
    sViewsWithIds.put(R.id.thumbnail_view, 3);
    sViewsWithIds.put(R.id.select_image, 4);
    sViewsWithIds.put(R.id.voice_layout, 5);
    // Slots 5 and 6 hold the root views of the voice and record sub-layouts, which the constructor
    // wraps in their own view bindings.
    sViewsWithIds.put(R.id.record_layout, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit used
   * here.
   */
  private long mDirtyFlags = -1L;

  public HhCreatePhotoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HhCreatePhotoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of local observable slots, for text and hasContent. If mapBindings did not
    // find a sub-layout view, its slot is null and the nested binding is null instead of bind
    // being called on null.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (pacs.app.galmenix.com.consultation.create.widget.HHPhotoDemoView) bindings[2]
        , (pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (bindings[5] != null) ? pacs.app.galmenix.com.databinding.HhCreateVoiceLayoutBinding.bind((View) bindings[5]) : null
        , (bindings[6] != null) ? pacs.app.galmenix.com.databinding.HhCreateRecordLayoutBinding.bind((View) bindings[6]) : null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The supplier reads mViewModel when it runs, not now. It therefore follows later setViewModel
    // calls and yields null while no view model is set.
    BindingText.watchText(this.text, () -> mViewModel == null ? null : mViewModel.text);
    // Triggers the first rebind so the views reflect the current view model, which is null at
    // first.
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
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are the only registered observables. There is one dirty bit, so a change in
    // either redraws everything.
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
      // Cleared before the model is read, so a change during this pass marks the binding dirty
      // again.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.text : null;
    // Re-registering moves the listener from the previous model's text to the current one, or
    // drops it when the model is null.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableBoolean o1_ = viewModel != null ? viewModel.hasContent : null;
    updateRegistration(1, o1_);
    BindingText.setText(this.text, o0_ != null ? o0_.get() : null);
    // If hasContent is false, or there is no view model, the thumbnail is hidden.
    BindingText.setVisible(this.thumbnailView, o1_ != null && o1_.get());
    this.selectImage.setOnClickListener(viewModel != null ? viewModel.submitListener : null);
  }
}
