/*
 * Keeps the hh_create_header_info row in step with an HHeaderViewModel. setHeaderModel or
 * setVariable stores the model, sets the dirty bit and calls requestRebind, which schedules
 * executeBindings. executeBindings reads seven observables from the model and registers each one
 * under a local id from 0 to 6. It then pushes their values to the title, subtitle, divider, left
 * and right views. A later change to any registered observable reaches onFieldChange, which sets
 * the dirty bit again so that the next pass rebinds every view. mDirtyFlags is the only mutable
 * state, and each method touches it inside a lock on the instance.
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
 * Applies the variables of hh_create_header_info to its views (see executeBindings).
 */
public class HhCreateHeaderInfoBindingImpl extends HhCreateHeaderInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 of the bindings array that mapBindings fills. Slot 0 is the root LinearLayout.
    // These indexes must match the casts in the private constructor.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.left, 2);
    sViewsWithIds.put(R.id.right, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.title, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits are set, so a new binding reports pending bindings until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public HhCreateHeaderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots: the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HhCreateHeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of local observable slots, matching ids 0 to 6 in executeBindings and the
    // bound checked in onFieldChange.
    super(bindingComponent, root, 7
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit covers everything, so any change rebinds all views rather than only the view that
      // changed.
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
    // Returns false for any other variable id, so the caller can tell that this layout has no such
    // variable.
    if (BR.headerModel == variableId) {
      setHeaderModel((pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHeaderModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel headerModel) {
    this.mHeaderModel = headerModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.headerModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 6 are, in order, title, subtitle, showDivider, leftText, rightText, showHelp and
    // showEdit, as registered in executeBindings.
    if (localFieldId >= 0 && localFieldId < 7) {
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
      // The bit is cleared before the model is read, so a change that arrives during this pass
      // sets it again and causes another pass.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel headerModel = mHeaderModel;
    // With a null model every observable is null. updateRegistration then drops the earlier
    // listener for that id, and the views get null text, hidden visibility and no click listeners.
    androidx.databinding.ObservableField o0_ = headerModel != null ? headerModel.title : null;
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = headerModel != null ? headerModel.subtitle : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableBoolean o2_ = headerModel != null ? headerModel.showDivider : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableField o3_ = headerModel != null ? headerModel.leftText : null;
    updateRegistration(3, o3_);
    androidx.databinding.ObservableField o4_ = headerModel != null ? headerModel.rightText : null;
    updateRegistration(4, o4_);
    androidx.databinding.ObservableBoolean o5_ = headerModel != null ? headerModel.showHelp : null;
    updateRegistration(5, o5_);
    androidx.databinding.ObservableBoolean o6_ = headerModel != null ? headerModel.showEdit : null;
    updateRegistration(6, o6_);
    BindingText.setText(this.title, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.subtitle, o1_ != null ? o1_.get() : null);
    BindingText.setVisible(this.divider, o2_ != null && o2_.get());
    BindingText.setText(this.left, o3_ != null ? o3_.get() : null);
    BindingText.setText(this.right, o4_ != null ? o4_.get() : null);
    // The left view's visibility comes from showHelp and the right view's from showEdit, not from
    // their text. A null observable counts as false.
    BindingText.setVisible(this.left, o5_ != null && o5_.get());
    BindingText.setVisible(this.right, o6_ != null && o6_.get());
    this.left.setOnClickListener(headerModel != null ? headerModel.leftClickListener : null);
    this.right.setOnClickListener(headerModel != null ? headerModel.rightClickListener : null);
  }
}
