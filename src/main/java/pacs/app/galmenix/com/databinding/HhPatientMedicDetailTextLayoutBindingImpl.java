/*
 * Concrete binding for the detail text row: it pushes MedicTextVM.text into textView and turns
 * MedicTextVM.showArrow into the arrow's visibility. setVm and invalidateAll only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates the views. The model is not registered as an observable field, so changes made
 * inside it reach the views only when setVm or invalidateAll is called again.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

public class HhPatientMedicDetailTextLayoutBindingImpl extends HhPatientMedicDetailTextLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // text_title is the one view found by id and goes to slot 3 of the mapped array;
        // mapBindings fills the other slots from the layout's bound views.
        sViewsWithIds.put(R.id.text_title, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public HhPatientMedicDetailTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: slot 0 is the root layout, 1 the text view, 2 the arrow
        // and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HhPatientMedicDetailTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (pacs.app.galmenix.com.patient.widget.SectionTitleView) bindings[3]
            );
        this.arrowView.setTag(null);
        this.textView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on each bound view; setRootTag then ties the root view to this binding.
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with 0x2 so the first executeBindings does a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning rather than OR-ing drops any other pending
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, either the vm bit or the full-rebind bit, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled, and it is routed to setVm; any other id returns false
        // and changes nothing.
        if (14 == variableId) {
            setVm((pacs.app.galmenix.com.patient.widget.MedicTextVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable pacs.app.galmenix.com.patient.widget.MedicTextVM Vm) {
        // The model is stored before the dirty bit is raised, so the next executeBindings reads
        // the new value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 14 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setVm racing with this pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmText = null;
        pacs.app.galmenix.com.patient.widget.MedicTextVM vm = mVm;
        int vmShowArrowViewVisible = 0;
        boolean vmShowArrow = false;

        // 0x3 covers both the vm bit and the full-rebind bit; either one recomputes the text and
        // the arrow visibility.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the text stays null and showArrow stays false, so the text is
                // set to null and the arrow is hidden.
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                    // read vm.showArrow
                    vmShowArrow = vm.getShowArrow();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShowArrow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vm.showArrow ? View.VISIBLE : View.GONE
                vmShowArrowViewVisible = ((vmShowArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showArrow true gives VISIBLE; false gives GONE, which removes the arrow from
        // the row's layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.arrowView.setVisibility(vmShowArrowViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.getShowArrow() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.getShowArrow() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
