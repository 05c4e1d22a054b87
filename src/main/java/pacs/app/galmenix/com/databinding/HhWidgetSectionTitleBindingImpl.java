/*
 * Concrete data binding for hh_widget_section_title that holds no variables or observed fields, so
 * a binding pass only clears a dirty flag. The constructor maps the inflated views into slots,
 * keeps the root LinearLayout and calls invalidateAll, which sets the flag to 1 and asks for a
 * rebind. executeBindings later resets the flag to 0, and hasPendingBindings reports whether that
 * has happened yet.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

public class HhWidgetSectionTitleBindingImpl extends HhWidgetSectionTitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps a view id to its slot in the bindings array, so section_title lands in slot 1. The
    // constructor reads the root from slot 0, which is why mapBindings is asked for 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.section_title, 1);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public HhWidgetSectionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public HhWidgetSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
