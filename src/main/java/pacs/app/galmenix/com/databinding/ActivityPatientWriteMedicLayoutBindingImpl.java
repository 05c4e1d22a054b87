/*
 * Concrete binding for the patient write medic layout. It maps the inflated tree into six slots
 * and links the included toolbar binding as a child. A dirty-flag word tells it whether a rebind
 * is pending. The constructor ends with invalidateAll, so a new binding starts with flag 1 set and
 * a rebind requested. A whole-object change reported by the toolbar sets flag 0, and
 * executeBindings clears both flags before running the toolbar binding's own pending work. No
 * variables are bound, so a rebind does nothing here beyond that hand-off.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;

public class ActivityPatientWriteMedicLayoutBindingImpl extends ActivityPatientWriteMedicLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 the RelativeLayout that holds the include, 2
        // the toolbar binding, and 3 to 5 the views in sViewsWithIds; the 6 passed to mapBindings
        // must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 1; its binding, built from
        // R.layout.hh_system_bind_toolbar_layout, goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"hh_system_bind_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.hh_system_bind_toolbar_layout});
        // Views found by id rather than by binding tag, each mapped to its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hh_write_recycler, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    public ActivityPatientWriteMedicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityPatientWriteMedicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, watched as local field 0, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (Button) bindings[5]
            , (HhSystemBindToolbarLayoutBinding) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries a
        // binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the toolbar binding's parent, so the toolbar's rebind requests go
        // through this one.
        setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root view, so binding the same root again returns this
        // object.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags changes from all bits set to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending flag 0; the toolbar is
                // invalidated on the next line anyway.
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
        // Pending work in the toolbar binding counts as pending here, because executeBindings
        // hands off to it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes the same lifecycle owner.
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
        // Only a whole-object change (BR._all) of the toolbar sets flag 0; any other field id
        // returns false and marks nothing.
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
            // Flags are cleared under the lock before the toolbar runs, so a change reported while
            // it runs leaves a flag for the next pass.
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
