/*
 * Binds an HHDicomLoadingViewModel to the loading layout. Setting the model, or a change in its
 * progress, loadedText or totalText fields, marks the binding dirty and requests a rebind.
 * executeBindings then copies the three values into the ProgressBar and the two TextViews. The
 * single dirty bit is read and written under the binding's lock.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomLoadingViewModel;

public class HhDicomLoadingLayoutBindingImpl extends HhDicomLoadingLayoutBinding {
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public HhDicomLoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, mapBindings finds the four views through the binding tags in the layout.
    // Slot 0 is the root, and slots 1 to 3 are the progress bar, the loaded text and the total
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private HhDicomLoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
      , (android.widget.ProgressBar) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that mapBindings used to find these views.
    this.progressBar.setTag(null);
    this.loadedText.setTag(null);
    this.totalText.setTag(null);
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
    if (BR.loadingModel == variableId) {
      setLoadingModel((HHDicomLoadingViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLoadingModel(@Nullable HHDicomLoadingViewModel loadingModel) {
    this.mLoadingModel = loadingModel;
    notifyPropertyChanged(BR.loadingModel);
    // invalidateAll sets the dirty bit and requests the rebind, so assigning the same model again
    // still refreshes the views.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every local field id marks the binding dirty, not only the ids 0 to 2 registered in
    // executeBindings.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    HHDicomLoadingViewModel model = mLoadingModel;
    // Registration happens before the null check, so clearing the model also drops the listeners
    // on the previous model's three fields.
    updateRegistration(0, model == null ? null : model.progress);
    updateRegistration(1, model == null ? null : model.loadedText);
    updateRegistration(2, model == null ? null : model.totalText);
    // With no model, the views keep whatever they showed last.
    if (model == null) return;
    progressBar.setProgress(model.progress.get());
    loadedText.setText(model.loadedText.get());
    totalText.setText(model.totalText.get());
  }
}
