/*
 * Keeps the seek bar and the position text in step with the window view model through a set of
 * dirty bits. setViewModel and the two observable fields mark bits, requestRebind schedules
 * executeBindings, and executeBindings takes and clears the bits under the lock. It then
 * re-registers listeners on the current model's fields and pushes only the views whose bits are
 * set. The bits are 0x1 for the model itself, 0x2 for progressIndex, 0x4 for indexText and 0x8 for
 * a full invalidate.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.R;

/**
 * Binds hh_dicom_window_view: slot 0 is the root: the slice, its info overlay, the download bar, the slice seek bar (progress = viewModel.progressIndex, max = last slice) and the "n/total" text.
 */
public class HhDicomWindowViewBindingImpl extends HhDicomWindowViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 are found by id; slot 5, the index text, has no entry here and is found through
    // its binding tag, which is why its tag is cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dicom_view, 1);
    sViewsWithIds.put(R.id.loading_view, 2);
    sViewsWithIds.put(R.id.param_view, 3);
    sViewsWithIds.put(R.id.seek_bar, 4);
  }

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public HhDicomWindowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root RelativeLayout in 0 and the five children in 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public HhDicomWindowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // 2 is the number of observable fields watched, matching the two slots used by
    // updateRegistration in executeBindings.
    super(bindingComponent, root, 2
        , (pacs.app.galmenix.com.dicom.widget.HHDicomView) bindings[1]
        , (pacs.app.galmenix.com.dicom.widget.HHDicomLoadingView) bindings[2]
        , (pacs.app.galmenix.com.dicom.widget.HHDicomParamView) bindings[3]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.indexText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is set, and both masks in executeBindings include it, so a full invalidate
      // refreshes the seek bar and the text together.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 13 is the variable id this binding uses for viewModel, the same id notified from
    // setViewModel; any other id is left unset and reported with false.
    if (13 == variableId) {
      setViewModel((pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Field 0 is viewModel.progressIndex, field 1 viewModel.indexText.
    if (localFieldId == 0 || localFieldId == 1) {
      synchronized(this) {
        // Example: a change to indexText (local field 1) sets 0x4, which only the text mask 0xd
        // matches, so the seek bar keeps its position.
        mDirtyFlags |= (localFieldId == 0 ? 0x2L : 0x4L);
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change marked during this pass sets fresh bits
      // and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel viewModel = mViewModel;
    int progress = 0;
    int max = 0;
    java.lang.String index = null;
    if (viewModel != null) {
      // Registering on every pass moves the listeners to the current model's fields after
      // setViewModel swaps the model.
      updateRegistration(0, viewModel.progressIndex);
      updateRegistration(1, viewModel.indexText);
      progress = viewModel.progressIndex.get();
      // The seek bar counts from 0, so the last slice is fileCount - 1; for example, 10 files give
      // max 9, and a count of 0 gives 0 rather than -1.
      max = Math.max(0, viewModel.getFileCount() - 1);
      index = (java.lang.String) viewModel.indexText.get();
    }
    // Each view is set only when its own field changed, so a new text doesn't move a dragged seek bar back.
    if ((dirtyFlags & 0xbL) != 0) {
      // Max is set before progress because the seek bar clamps progress to its current max; with
      // an old max of 4, a progress of 7 would end up as 4.
      this.seekBar.setMax(max);
      this.seekBar.setProgress(progress);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.indexText, index);
    }
  }
}
