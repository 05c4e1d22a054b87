/*
 * Concrete binding with no variables and no observed fields; its only binding work is forwarding
 * invalidation, pending checks and execution to the included toolbar binding. mapBindings finds
 * the views once, and the base fields are then filled from the resulting slot array.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import pacs.app.galmenix.com.R;

/**
 * Binds activity_patient_evaluate_layout: slot 0 is the root: the toolbar and the stage/paper list.
 */
public class ActivityPatientEvaluateLayoutBindingImpl extends ActivityPatientEvaluateLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the include is declared among slot 0's children and its binding lands in slot
    // 1; recycler_view is found by id into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"hh_system_bind_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.hh_system_bind_toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityPatientEvaluateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityPatientEvaluateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Zero local fields, so nothing here is ever tracked through onFieldChange.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (HhSystemBindToolbarLayoutBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar binding's container, so rebinds the toolbar requests are
    // scheduled through this one.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child too lets a full rebind reach the toolbar.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending for this binding.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    // No variables are declared, so every id is rejected.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The flags are cleared, but nothing in this layout reads them; only the toolbar binding's
    // pending bindings run.
    executeBindingsOn(toolbarLayout);
  }
}
