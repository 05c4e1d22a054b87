/*
 * Drives the upload image list item from an HHUploadViewModel. On every pass its three
 * observables, failed, uploading and progress, are registered as local fields 0, 1 and 2. A change
 * to any of them, or a new view model, sets the single dirty bit and schedules executeBindings.
 * That method clears the bit, reads the model again and sets all bound views in one go: error icon
 * visibility follows failed, progress text visibility follows uploading, and the text holds the
 * progress number. With a null model, both visibilities receive false and the text becomes null.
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
 * Applies the variables of hh_upload_image_list_item to its views (see executeBindings).
 */
public class HhUploadImageListItemBindingImpl extends HhUploadImageListItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
    // four views take slots 1 to 4 and the array needs 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_tips, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.select, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Starts at -1, so the binding counts as pending before its first pass. After that, only bit 1
   * is ever set.
   */
  private long mDirtyFlags = -1L;

  public HhUploadImageListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HhUploadImageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckBox) bindings[4]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first frame reflects the current model even when none is set
    // yet.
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
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slots 0 to 2 exist, matching the local field count given to the base constructor.
    // Returning true makes the base class schedule a rebind.
    if (localFieldId >= 0 && localFieldId < 3) {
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
      // The flags are cleared before reading, so a change arriving while the views update sets the
      // bit again and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean o0_ = viewModel != null ? viewModel.failed : null;
    // Registering each slot on every pass drops the listener on the old model's observable and
    // listens to the new one, or to nothing when the model is null.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableBoolean o1_ = viewModel != null ? viewModel.uploading : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableInt o2_ = viewModel != null ? viewModel.progress : null;
    updateRegistration(2, o2_);
    BindingText.setVisible(this.errorTips, o0_ != null && o0_.get());
    BindingText.setVisible(this.progress, o1_ != null && o1_.get());
    // For example, progress 42 becomes the text "42". Without a model the text is set to null.
    BindingText.setText(this.progress, o2_ != null ? String.valueOf(o2_.get()) : null);
  }
}
