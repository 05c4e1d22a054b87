/*
 * Shows the four lines of an HHDicomParamViewModel in four TextViews. setParamModel, or a change
 * in any of the model's line fields, sets the single dirty bit and requests a rebind.
 * executeBindings then re-registers on the current model's fields and copies their values into the
 * views, or empties the views when there is no model. The dirty bit is accessed under the
 * binding's lock.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomParamViewModel;

public class HhDicomParamChildViewBindingImpl extends HhDicomParamChildViewBinding {
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public HhDicomParamChildViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root LinearLayout at 0 and the four line views at 1 to 4, found by their
    // binding tags since no id map is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private HhDicomParamChildViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields, matching the registrations 0 to 3 for firstLine through fourthLine.
    super(bindingComponent, root, 4
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstLine.setTag(null);
    this.secondLine.setTag(null);
    this.thirdLine.setTag(null);
    this.fourthLine.setTag(null);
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
    if (BR.paramModel == variableId) {
      setParamModel((HHDicomParamViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setParamModel(@Nullable HHDicomParamViewModel paramModel) {
    this.mParamModel = paramModel;
    notifyPropertyChanged(BR.paramModel);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any local field id marks the binding dirty and returns true, so every registered line change
    // triggers a rebind.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bit is cleared before reading so that a change arriving during this pass marks the
      // binding dirty again.
      mDirtyFlags = 0;
    }
    HHDicomParamViewModel model = mParamModel;
    // Registering with null when there is no model drops the listener left on the previous model's
    // field.
    updateRegistration(0, model == null ? null : model.firstLine);
    updateRegistration(1, model == null ? null : model.secondLine);
    updateRegistration(2, model == null ? null : model.thirdLine);
    updateRegistration(3, model == null ? null : model.fourthLine);
    // With no model, each line is set to null, so nothing from an earlier model stays on screen.
    if (model == null) {
      firstLine.setText(null);
      secondLine.setText(null);
      thirdLine.setText(null);
      fourthLine.setText(null);
      return;
    }
    firstLine.setText(model.firstLine.get());
    secondLine.setText(model.secondLine.get());
    thirdLine.setText(model.thirdLine.get());
    fourthLine.setText(model.fourthLine.get());
  }
}
