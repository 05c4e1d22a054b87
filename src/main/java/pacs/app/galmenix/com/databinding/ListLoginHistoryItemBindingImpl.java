/*
 * Concrete data binding for list_login_history_item with no variables, expressions or observed
 * fields. The constructor resolves the views into a three-slot array, passes them up, keeps the
 * ConstraintLayout root and calls invalidateAll. The dirty flag then stays at 1 until
 * executeBindings resets it to 0, which is all a binding pass does.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

public class ListLoginHistoryItemBindingImpl extends ListLoginHistoryItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // name goes to slot 1 and delete to slot 2. With the root in slot 0, that makes the 3 slots
    // asked of mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.delete, 2);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public ListLoginHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ListLoginHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass wants delete first, so bindings[2] is passed before bindings[1]. Swapping
    // them would break the casts.
    super(bindingComponent, root, 0
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

}
