/*
 * Connects the detection layout to its HHDetectionView. Once a mainContext is set, executeBindings
 * installs that view's add and remove click listeners on the add and delete TextViews. The class
 * watches no observable fields, so rebinds come from setMainContext and invalidateAll, not from
 * field changes.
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
 * Applies the variables of hh_create_detection_layout to its views (see executeBindings).
 */
public class HhCreateDetectionLayoutBindingImpl extends HhCreateDetectionLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.delete, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding stays pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public HhCreateDetectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhCreateDetectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 local fields, nothing observable is tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass. With no mainContext yet, that pass installs no listeners.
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
    if (BR.mainContext == variableId) {
      // Any other type passed for this variable fails the cast.
      setMainContext((pacs.app.galmenix.com.consultation.create.widget.detection.HHDetectionView) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMainContext(@Nullable pacs.app.galmenix.com.consultation.create.widget.detection.HHDetectionView mainContext) {
    // After the view is stored, the dirty bit and requestRebind make the next pass install its
    // listeners.
    this.mMainContext = mainContext;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.mainContext);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so this range is empty and every call returns false.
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
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.widget.detection.HHDetectionView mainContext = mMainContext;
    // A null mainContext leaves any earlier listeners in place rather than clearing them.
    if (mainContext != null) {
      this.add.setOnClickListener(mainContext.getOnAddItemClick());
      this.delete.setOnClickListener(mainContext.getOnRemoveItemClick());
    }
  }
}
