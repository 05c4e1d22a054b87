/*
 * Shows or hides five badge TextViews from five ObservableBoolean flags of a TypeViewModel.
 * setModel, or a change in a registered flag, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers each flag under local index 0 to 4,
 * and updates every badge. All dirty-flag access is synchronized on the instance.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

/**
 * Shows each badge while its flag of the TypeViewModel is set.
 */
public class HhExpertTypeViewBindingImpl extends HhExpertTypeViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills a 7-slot array: type_layout, the only view with an id, goes to slot 6,
        // and slots 0 to 5 hold the root and the five badges, matched by their binding tags.
        sViewsWithIds.put(R.id.type_layout, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public HhExpertTypeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HhExpertTypeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag stores this binding on the root so that a later bind on the same view can
        // find it; invalidateAll then marks everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7f sets bits 0 to 6; bits 0 to 4 match the flags' local indices and bit 5 is the
            // bit setModel sets.
            mDirtyFlags = 0x7fL;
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
        // Only variable id 7 is accepted, the same id setModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (7 == variableId) {
            setModel((pacs.app.galmenix.com.expert.list.view.HHExpertTypeView.TypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable pacs.app.galmenix.com.expert.list.view.HHExpertTypeView.TypeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Local field n is the n-th observable the bindings read; a change to it marks bit n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableBoolean reports its changes with field id 0. A change to the video flag, local
        // field 1, therefore sets bit 1 (0x2).
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A rebind with no dirty bits does nothing; otherwise all five badges are updated,
        // whichever bit was set.
        if (dirtyFlags == 0) return;
        pacs.app.galmenix.com.expert.list.view.HHExpertTypeView.TypeViewModel model = mModel;
        androidx.databinding.ObservableBoolean obs0 = model != null ? model.normal : null;
        // updateRegistration moves the listener at local index 0 to the current observable, or
        // drops it when the model is null, so changes on a replaced model's flag stop marking this
        // binding.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableBoolean obs1 = model != null ? model.video : null;
        updateRegistration(1, obs1);
        androidx.databinding.ObservableBoolean obs2 = model != null ? model.feidao : null;
        updateRegistration(2, obs2);
        androidx.databinding.ObservableBoolean obs3 = model != null ? model.checkup : null;
        updateRegistration(3, obs3);
        androidx.databinding.ObservableBoolean obs4 = model != null ? model.caseRecord : null;
        updateRegistration(4, obs4);
        // A null model or null flag counts as false, so the badge becomes GONE and takes no space.
        this.mboundView1.setVisibility(obs0 != null && obs0.get() ? View.VISIBLE : View.GONE);
        this.mboundView2.setVisibility(obs1 != null && obs1.get() ? View.VISIBLE : View.GONE);
        this.mboundView3.setVisibility(obs2 != null && obs2.get() ? View.VISIBLE : View.GONE);
        this.mboundView4.setVisibility(obs3 != null && obs3.get() ? View.VISIBLE : View.GONE);
        this.mboundView5.setVisibility(obs4 != null && obs4.get() ? View.VISIBLE : View.GONE);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll, which runs after this
     * initializer, narrows it to 0x7f.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
