/*
 * Binds an HHPhotoViewModel to the photo layout through one observable, hasContent, which decides
 * whether the thumbnail view is shown, plus the select-image click listener. setViewModel or a
 * change to hasContent sets the single dirty bit and requests a rebind. executeBindings then
 * re-registers hasContent in slot 0 before applying both values. The demo view is only captured by
 * id and receives nothing from the view model here.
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
 * Applies the variables of hh_create_photo to its views (see executeBindings).
 */
public class HhCreatePhotoBindingImpl extends HhCreatePhotoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.demo_view, 1);
    sViewsWithIds.put(R.id.thumbnail_view, 2);
    // These are slots 1 to 3 of the bindings array. Slot 0 is the root LinearLayout, so
    // mapBindings is asked for 4 entries.
    sViewsWithIds.put(R.id.select_image, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit is set until invalidateAll in the constructor narrows it to the single bit 1 this
   * class uses.
   */
  private long mDirtyFlags = -1L;

  public HhCreatePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhCreatePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, matching updateRegistration(0, ...) and the range check in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (pacs.app.galmenix.com.consultation.create.widget.HHPhotoDemoView) bindings[1]
        , (pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView) bindings[2]
        , (android.widget.ImageView) bindings[3]);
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
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // notifyPropertyChanged tells listeners on this binding that viewModel changed. This is
    // separate from the rebind that updates the views.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 (hasContent) exists. Any other id returns false, so the library treats it as
    // unhandled.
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
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean o0_ = viewModel != null ? viewModel.hasContent : null;
    updateRegistration(0, o0_);
    // With no view model the thumbnail is hidden, since a null observable counts as false.
    BindingText.setVisible(this.thumbnailView, o0_ != null && o0_.get());
    // A null view model sets a null listener, which removes any earlier click handler from the
    // button.
    this.selectImage.setOnClickListener(viewModel != null ? viewModel.submitListener : null);
  }
}
