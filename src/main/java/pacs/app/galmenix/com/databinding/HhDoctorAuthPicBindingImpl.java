/*
 * Concrete binding for the authentication picture layout: its constructor maps three slots, the
 * root in 0 and the picture and delete button by id in 1 and 2, and hands the two children to the
 * base class. With no variables and no observed fields, setVariable and onFieldChange always
 * return false, and executeBindings has no views to update. The dirty flag therefore only records
 * whether a binding pass is still pending.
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
 * Binds hh_doctor_auth_pic, a layout with no variables, so the dirty flag is the only state kept.
 */
public class HhDoctorAuthPicBindingImpl extends HhDoctorAuthPicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auth_pic, 1);
    sViewsWithIds.put(R.id.delete_view, 2);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public HhDoctorAuthPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count: the root plus the two ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public HhDoctorAuthPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings reports true until the first pass has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Every variable id is refused, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
