/*
 * Two-way binding between MedicFollowVM.follow and a yes/no pair of radio buttons. executeBindings
 * checks followYes when follow is true and followNo when it is false. The two inverse listeners
 * write the buttons' checked state back through setFollow. The model is registered as local field
 * 0, so its change notifications set the vm dirty bit and trigger a rebind. mDirtyFlags is shared
 * by setVm, invalidateAll, the field callbacks and executeBindings, and is only touched under the
 * binding's lock.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

public class HhPatientMedicFollowLayoutBindingImpl extends HhPatientMedicFollowLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // follow_title is the one view found by id, at slot 3 beside the root (0), followNo (1)
        // and followYes (2).
        sViewsWithIds.put(R.id.follow_title, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Attached to followYes. Its checked state becomes the new follow value, read from the button
     * when the change fires; a null model ignores the change.
     */
    public androidx.databinding.InverseBindingListener followandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.follow
            //         is vm.setFollow((boolean) callbackArg_0)
            boolean callbackArg_0 = followYes.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            pacs.app.galmenix.com.patient.widget.MedicFollowVM vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setFollow(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Attached to followNo, whose state is inverted. Checking it gives isChecked true and
     * callbackArg_0True false, so setFollow(false). Unchecking it gives setFollow(true).
     */
    public androidx.databinding.InverseBindingListener unfollowandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.follow
            //         is vm.setFollow((boolean) callbackArg_0 != true)
            boolean callbackArg_0 = followNo.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            pacs.app.galmenix.com.patient.widget.MedicFollowVM vm = mVm;
            // callbackArg_0 != true
            boolean callbackArg_0True = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                callbackArg_0True = (callbackArg_0) != (true);
                vm.setFollow((callbackArg_0True));
            }
        }
    };

    public HhPatientMedicFollowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HhPatientMedicFollowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the model registered in setVm.
        super(bindingComponent, root, 1
            , (pacs.app.galmenix.com.patient.widget.SectionTitleView) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followYes.setTag(null);
        this.followNo.setTag(null);
        setRootTag(root);
        // Field initialisers have set mDirtyFlags to all ones and built both listeners.
        // invalidateAll narrows the flags to 0x2, so the first pass sets the checked states and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-rebind bit, which is also the only bit that makes
                // executeBindings attach the listeners.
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
        // Variable id 14 is the only one accepted; other ids return false.
        if (14 == variableId) {
            setVm((pacs.app.galmenix.com.patient.widget.MedicFollowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable pacs.app.galmenix.com.patient.widget.MedicFollowVM Vm) {
        // Moves the slot-0 observation to the new model so its notifications reach onFieldChange;
        // passing null just drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 14 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; there are no other observed slots.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((pacs.app.galmenix.com.patient.widget.MedicFollowVM) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(pacs.app.galmenix.com.patient.widget.MedicFollowVM Vm, int fieldId) {
        // Only field id 0 raises the vm bit and returns true, letting ViewDataBinding schedule a
        // rebind; other ids return false and change nothing.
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
            // Snapshot and clear under the lock so bits raised during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmFollow = false;
        pacs.app.galmenix.com.patient.widget.MedicFollowVM vm = mVm;
        boolean unVmFollow = false;

        // Either the vm bit or the full-rebind bit recomputes follow.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves vmFollow false, so followNo ends up checked and followYes
                // unchecked.
                if (vm != null) {
                    // read vm.follow
                    vmFollow = vm.getFollow();
                }

            // Keeps the pair exclusive: follow true checks yes and unchecks no, and false does the
            // reverse.
            unVmFollow = !(vmFollow);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.followYes, vmFollow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.followNo, unVmFollow);
        }
        // Listeners are attached only on a full rebind, so setVm alone does not reattach them; no
        // plain OnCheckedChangeListener is set.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.followYes, (android.widget.CompoundButton.OnCheckedChangeListener)null, followandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.followNo, (android.widget.CompoundButton.OnCheckedChangeListener)null, unfollowandroidCheckedAttrChanged);
        }
    }
    /**
     * Begins with all bits set; invalidateAll in the constructor replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
