/*
 * Keeps the hh_thumbnail_view views in step with an HHThumbnailViewModel. A single dirty bit marks
 * a pending refresh; setViewModel, invalidateAll and a change in any of the five registered
 * observables set it and request a rebind. executeBindings clears the bit and re-registers label,
 * atLeastTwo, atLeastThree, uploading and progress under local ids 0 to 4. It then sets the label
 * text, the visibility of the centre image, bottom image and progress text, the progress number
 * and the root's click listener.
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
 * Applies the variables of hh_thumbnail_view to its views (see executeBindings).
 */
public class HhThumbnailViewBindingImpl extends HhThumbnailViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_image, 1);
    sViewsWithIds.put(R.id.center_image, 2);
    sViewsWithIds.put(R.id.top_image, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.progress, 5);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * All bits are set at the start so the binding counts as pending; invalidateAll then narrows it
   * to bit 1.
   */
  private long mDirtyFlags = -1L;

  public HhThumbnailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the FrameLayout root in slot 0 and five ids in slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HhThumbnailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
      // A value of another type throws ClassCastException here; null is accepted.
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 4 are the observables registered in executeBindings, and returning true lets the
    // library schedule a rebind.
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
      // Cleared first so that a change during the pass marks the binding dirty again rather than
      // being lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.label : null;
    // Each updateRegistration moves the listener in its slot to the current observable, or removes
    // it when the model is null.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableBoolean o1_ = viewModel != null ? viewModel.atLeastTwo : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableBoolean o2_ = viewModel != null ? viewModel.atLeastThree : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableBoolean o3_ = viewModel != null ? viewModel.uploading : null;
    updateRegistration(3, o3_);
    androidx.databinding.ObservableInt o4_ = viewModel != null ? viewModel.progress : null;
    updateRegistration(4, o4_);
    // The whole thumbnail root is the click target; with no model, the listener is removed.
    this.getRoot().setOnClickListener(viewModel != null ? viewModel.clickListener : null);
    BindingText.setText(this.label, o0_ != null ? o0_.get() : null);
    // atLeastTwo shows centerImage and atLeastThree shows bottomImage; each image is hidden when
    // its value is false or absent.
    BindingText.setVisible(this.centerImage, o1_ != null && o1_.get());
    BindingText.setVisible(this.bottomImage, o2_ != null && o2_.get());
    BindingText.setVisible(this.progress, o3_ != null && o3_.get());
    // The int becomes its decimal text, so 42 shows as 42. The text is set even while uploading is
    // false and the view is hidden.
    BindingText.setText(this.progress, o4_ != null ? String.valueOf(o4_.get()) : null);
  }
}
