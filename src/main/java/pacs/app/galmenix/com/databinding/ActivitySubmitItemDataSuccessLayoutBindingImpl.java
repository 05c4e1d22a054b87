/*
 * Concrete binding for the submit-success layout. It maps the tree into three slots and links the
 * included toolbar binding as a child. Two dirty flags track pending rebinds. invalidateAll,
 * called at the end of construction, sets flag 1 and requests a rebind, and a whole-object toolbar
 * change sets flag 0. executeBindings clears the flags and passes the work to the toolbar binding,
 * because this layout binds no variables.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;

public class ActivitySubmitItemDataSuccessLayoutBindingImpl extends ActivitySubmitItemDataSuccessLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the toolbar binding, and 2 the button; this
        // must equal the 3 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is a direct child of the root in slot 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"hh_system_bind_toolbar_layout"},
            new int[] {1},
            new int[] { R.layout.hh_system_bind_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.success to slot 2, which the constructor passes on as successButton.
        sViewsWithIds.put(R.id.success, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivitySubmitItemDataSuccessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySubmitItemDataSuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (QMUIRoundButton) bindings[2]
            , (HhSystemBindToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's parent, so the toolbar's rebinds go through
        // this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Runs after the field initializer and replaces the all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops flag 0; the toolbar is invalidated on the
                // next line.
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
        // The toolbar's pending work counts here, because executeBindings runs it.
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
        // The toolbar observes the same lifecycle owner as this binding.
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
        // Only BR._all from the toolbar sets flag 0; any other id returns false.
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
            // Cleared before the toolbar runs, so a change reported during that run stays flagged
            // for the next pass.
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
