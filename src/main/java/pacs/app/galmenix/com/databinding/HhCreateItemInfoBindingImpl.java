/*
 * Copies an HHComponentTypeViewModel into the item info row: its name, its description and the
 * must marker. The model's fields are read as plain values, not observables, so no listeners are
 * registered. A change to those fields shows up only after setTypeViewModel or invalidateAll
 * schedules another executeBindings. mDirtyFlags, guarded by the instance lock, records whether a
 * pass is still pending.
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
 * Applies the variables of hh_create_item_info to its views (see executeBindings).
 */
public class HhCreateItemInfoBindingImpl extends HhCreateItemInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 match the constructor casts. Slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.must, 2);
    sViewsWithIds.put(R.id.name, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits are set, so the binding stays pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public HhCreateItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 4 slots: the root and three TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhCreateItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, because this layout tracks no observable fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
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
    // Only typeViewModel is handled. For other ids the method returns false.
    if (BR.typeViewModel == variableId) {
      setTypeViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTypeViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel typeViewModel) {
    this.mTypeViewModel = typeViewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.typeViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId >= 0 && localFieldId < 0) {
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
      // Cleared first, so a rebind requested while the views are being set is not lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel typeViewModel = mTypeViewModel;
    // The description view is hidden when the model is null or its description is null or empty.
    // For example, a description of "" hides it, while "a" shows it.
    BindingText.setVisible(this.description, typeViewModel != null && !android.text.TextUtils.isEmpty(typeViewModel.description));
    BindingText.setText(this.name, typeViewModel != null ? typeViewModel.name : null);
    BindingText.setText(this.description, typeViewModel != null ? typeViewModel.description : null);
    // The must view is visible only when a model is set and its must flag is true.
    BindingText.setVisible(this.must, typeViewModel != null && typeViewModel.must);
  }
}
