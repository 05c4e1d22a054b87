/*
 * Concrete binding for hh_my_qr_layout, created by the data binding framework. The static tables
 * tell mapBindings where each view sits in a seven-slot array, and the constructor feeds those
 * slots to the base class fields. The layout declares no variables and observes no fields, so
 * binding work is limited to keeping the included toolbar binding in step. invalidateAll marks
 * this binding dirty and forwards to the toolbar, executeBindings clears the flag and runs the
 * toolbar's pending bindings, and hasPendingBindings checks both in the same way.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pacs.app.galmenix.com.R;

/**
 * Binds hh_my_qr_layout. It has no variables; local field 0 is the included toolbar.
 */
public class HhMyQrLayoutBindingImpl extends HhMyQrLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is the toolbar include on the root (index 0); slots 2 to 6 are the views by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include inside the view at index 0, the root, uses layout hh_system_bind_toolbar_layout
    // and is stored in slot 1 as its own binding.
    sIncludes.setIncludes(0,
        new String[] {"hh_system_bind_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.hh_system_bind_toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot where mapBindings places that view, matching the indexes the
    // constructor reads.
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.qr_image, 3);
    sViewsWithIds.put(R.id.qr_layout, 4);
    sViewsWithIds.put(R.id.qr_name, 5);
    sViewsWithIds.put(R.id.save_button, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public HhMyQrLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills an Object[7] according to sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public HhMyQrLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the included toolbar binding.
    super(bindingComponent, root, 1
      , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.Button) bindings[6]
      , (HhSystemBindToolbarLayoutBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root LinearLayout so that the tag can carry this binding.
    this.mboundView0.setTag(null);
    // Registers the toolbar binding as contained in this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    // Marks everything dirty so the first rebind pass runs the toolbar's bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags is made while holding this object's lock.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so a full refresh reaches the toolbar.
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
    // Pending work in the toolbar counts as pending work here even when this binding's own flags
    // are zero.
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variable id is rejected.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar gets the same lifecycle owner as this binding.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field change ever triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar runs, so a new invalidation during binding is kept
      // for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
}
