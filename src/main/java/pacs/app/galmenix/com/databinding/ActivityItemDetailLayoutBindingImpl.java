/*
 * Pushes five text observables of an ItemDetailVM into the detail screen and wires its submit
 * button. executeBindings takes the dirty bits and registers one listener per observable at local
 * fields 0 to 4. It then sets every text and the click listener. A later change to any registered
 * field comes back through onFieldChange, which marks its bit so the base class runs another pass.
 * mDirtyFlags is shared by these methods and guarded by the object's lock.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

/**
 * Shows the project texts of ItemDetailVM as they load; the bottom button runs onSubmitClick.
 */
public class ActivityItemDetailLayoutBindingImpl extends ActivityItemDetailLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry ids but no bound expressions. They take slots 6 to 9 after the
        // tagged views 0 to 5, so mapBindings gets 10 slots.
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.expert_layout, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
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
    public final android.widget.Button mboundView5;

    public ActivityItemDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityItemDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one per updateRegistration index 0 to 4. Slot 6,
        // the toolbar include, becomes its own binding when mapBindings found it, and null
        // otherwise.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (bindings[6] != null) ? HhSystemToolbarLayoutBinding.bind((View) bindings[6]) : null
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
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7f sets bits 0 to 6, including the five observable bits 0 to 4 and the view-model
            // bit 0x20.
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
        // Only id 13, the one setViewModel notifies, is accepted; any other id returns false.
        if (13 == variableId) {
            setViewModel((pacs.app.galmenix.com.item.vm.ItemDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pacs.app.galmenix.com.item.vm.ItemDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is bit 5, just above the observable bits 0 to 4.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Local field n is the n-th observable the bindings read; a change to it marks bit n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable fields signal a new value with fieldId 0, and anything else is ignored. A
        // change to the brief, registered at local field 3, sets 1L << 3 = 0x8.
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
            // The flags are copied and cleared under the lock, so a change during this pass marks
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        pacs.app.galmenix.com.item.vm.ItemDetailVM viewModel = mViewModel;
        androidx.databinding.ObservableField<android.text.SpannableString> obs0 = viewModel != null ? viewModel.getMItemName() : null;
        // Each updateRegistration moves slot n's listener to the current model's field, or drops
        // it when the model is null.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = viewModel != null ? viewModel.getMItemGroup() : null;
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField<java.lang.String> obs2 = viewModel != null ? viewModel.getMItemDes() : null;
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField<java.lang.String> obs3 = viewModel != null ? viewModel.getMBrief() : null;
        updateRegistration(3, obs3);
        androidx.databinding.ObservableField<java.lang.String> obs4 = viewModel != null ? viewModel.getMBottomText() : null;
        updateRegistration(4, obs4);
        // Every dirty pass rewrites all five texts whatever bits are set, and with no model each
        // text becomes null. The name holds a SpannableString, so its styling reaches the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, obs0 != null ? obs0.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, obs1 != null ? obs1.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, obs2 != null ? obs2.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, obs3 != null ? obs3.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, obs4 != null ? obs4.get() : null);
        // Unlike in the insurance screen, the click listener is cleared to null when there is no
        // model.
        this.mboundView5.setOnClickListener(viewModel != null ? viewModel.getOnSubmitClick() : null);
    }
    /**
     * invalidateAll in the constructor replaces this all-ones start value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
