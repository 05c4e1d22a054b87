/*
 * Two-way binding between MedicInputVM.content and the contentInput edit text. executeBindings
 * writes the model's content into the field. A text watcher installed on the first full pass reads
 * the field back into setContent on each edit. The model is observed as local field 0, so its
 * notifications raise the vm bit. setVm and invalidateAll also raise bits, and executeBindings
 * consumes them under the lock.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

public class HhPatientMedicInputBindingImpl extends HhPatientMedicInputBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // section_title is the one view found by id, stored in slot 2; slot 0 is the root layout
        // and slot 1 the edit text.
        sViewsWithIds.put(R.id.section_title, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Runs when the text changes. getTextString reads the current text as a String and passes it
     * to setContent; with a null model the edit is not stored.
     */
    public androidx.databinding.InverseBindingListener contentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            pacs.app.galmenix.com.patient.widget.MedicInputVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public HhPatientMedicInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HhPatientMedicInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the model registered in setVm.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (pacs.app.galmenix.com.patient.widget.SectionTitleView) bindings[2]
            );
        this.contentInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initialisers set mDirtyFlags to all ones and built the listener; invalidateAll
        // narrows the flags to 0x2 for a first full pass that also installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, dropping other pending bits.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled, via setVm; other ids return false.
        if (14 == variableId) {
            setVm((pacs.app.galmenix.com.patient.widget.MedicInputVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable pacs.app.galmenix.com.patient.widget.MedicInputVM Vm) {
        // Re-points the slot-0 observation at the new model; null only drops the previous
        // registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot and holds the model.
                return onChangeVm((pacs.app.galmenix.com.patient.widget.MedicInputVM) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(pacs.app.galmenix.com.patient.widget.MedicInputVM Vm, int fieldId) {
        // Field id 0 raises the vm bit and returns true so a rebind is scheduled; other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so edits made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContent = null;
        pacs.app.galmenix.com.patient.widget.MedicInputVM vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves vmContent null, which clears the field when the text is set
                // below.
                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, vmContent);
        }
        // Only the full-rebind bit installs the watcher. The before, on and after callbacks are
        // null, so the inverse listener alone gets the changes.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
