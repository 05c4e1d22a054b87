/*
 * Concrete binding for the PDF list layout. It maps the tree into three slots, links the included
 * toolbar binding as a child, and uses two dirty flags to track pending rebinds. The constructor
 * calls invalidateAll, so a new binding starts with flag 1 set and a rebind requested. A
 * whole-object toolbar change sets flag 0. executeBindings clears the flags and passes the work on
 * to the toolbar binding, since no variables are bound here.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;

public class ActivityPdfListBindingImpl extends ActivityPdfListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root ConstraintLayout, 1 the toolbar binding, and 2 the
        // RecyclerView; this count must equal the 3 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is a direct child of the root in slot 0, and its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"hh_system_bind_toolbar_layout"},
            new int[] {1},
            new int[] { R.layout.hh_system_bind_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityPdfListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the three slots used by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPdfListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (HhSystemBindToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's parent, so the toolbar's rebinds are scheduled
        // through this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Runs after the field initializer and replaces the all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping flag 0; the toolbar is invalidated right
                // after.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts here too, because executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((HhSystemBindToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(HhSystemBindToolbarLayoutBinding ToolbarBinding, int fieldId) {
        // Only BR._all from the toolbar sets flag 0; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change reported during that run is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
