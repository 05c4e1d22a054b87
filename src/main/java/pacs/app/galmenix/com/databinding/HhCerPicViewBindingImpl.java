/*
 * Concrete binding for hh_cer_pic_view that resolves the root LinearLayout and four id-mapped
 * children, then tracks pending work in one dirty-flag bit. The constructor maps the views, tags
 * the root and calls invalidateAll, so a rebind is scheduled. executeBindings only clears the
 * flag, and setVariable accepts no ids. invalidateAll, hasPendingBindings and executeBindings all
 * touch the flag under this object's lock.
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
 * Binds hh_cer_pic_view, a layout with no variables, so the dirty flag is the only state kept.
 */
public class HhCerPicViewBindingImpl extends HhCerPicViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the root, so the children
   * take slots 1 to 4.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.doctor_card, 1);
    sViewsWithIds.put(R.id.doctor_demo, 2);
    sViewsWithIds.put(R.id.id_card_back, 3);
    sViewsWithIds.put(R.id.id_card_front, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public HhCerPicViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the size of the bindings array: one root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public HhCerPicViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields are registered, so there is nothing to observe.
    super(bindingComponent, root, 0
      , (pacs.app.galmenix.com.user.widget.HHIDCardPicView) bindings[1]
      , (pacs.app.galmenix.com.user.widget.HHIDCardPicView) bindings[2]
      , (pacs.app.galmenix.com.user.widget.HHIDCardPicView) bindings[3]
      , (pacs.app.galmenix.com.user.widget.HHIDCardPicView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so the library can find it again from that view.
    setRootTag(root);
    // Marks the binding dirty straight away, so the first pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag; any nonzero value counts as a pending rebind.
      mDirtyFlags = 0x1L;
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
    // No variable ids are handled, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated; clearing the flag is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
