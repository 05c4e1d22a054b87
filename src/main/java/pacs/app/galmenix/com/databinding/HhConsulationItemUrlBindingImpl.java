/*
 * Concrete binding for hh_consulation_item_url that finds the root LinearLayout and its icon and
 * title children, then tracks pending work with one dirty bit. The constructor maps the views,
 * tags the root and calls invalidateAll to schedule a first pass. executeBindings only clears the
 * bit, and setVariable accepts no ids. Reads and writes of mDirtyFlags all happen under this
 * object's lock.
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
 * Applies the variables of hh_consulation_item_url to its views (see executeBindings).
 */
public class HhConsulationItemUrlBindingImpl extends HhConsulationItemUrlBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers index the bindings array built by mapBindings; slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HhConsulationItemUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HhConsulationItemUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root, so the library can find it from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Single flag bit; hasPendingBindings treats any nonzero value as pending.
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
    // Every variable id is rejected with false, because none is handled here.
    return false;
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
      // No view is updated; clearing the flag alone ends the pending state.
      mDirtyFlags = 0;
    }

  }
}
