/*
 * Keeps the insurance screen and an InsuranceVM in step in both directions. executeBindings reads
 * seven observables from the model and registers a listener on each. It then pushes their values,
 * the selection state and the click listeners into the views. A change to any registered
 * observable arrives in onFieldChange, which sets a dirty bit so the base class schedules another
 * pass. Edits in the three EditTexts flow back into the model through the inverse listeners.
 * mDirtyFlags is shared by these methods and is read and written under the object's lock.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

/**
 * Shows the InsuranceVM state; the text fields write back into it and the buttons run its listeners.
 */
public class ActivityInsuranceLayoutBindingImpl extends ActivityInsuranceLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no bound expression, so it takes slot 11 after the tagged
        // views 0 to 10; mapBindings is told 12 slots to match.
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView1;
    @NonNull
    public final android.widget.Button mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.EditText mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.EditText mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.Button mboundView10;

    public ActivityInsuranceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityInsuranceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, one for each updateRegistration index 0 to 6
        // in executeBindings.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        // The text watchers are attached once here, so typing reaches the inverse listeners
        // whether or not a model is set yet. The listener fields they use are already initialised
        // when the constructor body runs.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1ff sets bits 0 to 8. This covers the seven observable bits 0 to 6 and the
            // view-model bit 0x80.
            mDirtyFlags = 0x1ffL;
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
        // 13 is the same id that setViewModel notifies; any other id returns false and changes
        // nothing.
        if (13 == variableId) {
            setViewModel((pacs.app.galmenix.com.insurance.InsuranceVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pacs.app.galmenix.com.insurance.InsuranceVM ViewModel) {
        // The field is written before the dirty bit, so the next pass reads the new model. Bit
        // 0x80 lies outside the observable bits 0 to 6.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Local field n is the n-th observable the bindings read; a change to it marks bit n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableBoolean and ObservableField report a new value with fieldId 0, so other ids
        // are ignored. For example, a change to phone, registered at local field 5, sets 1L << 5 =
        // 0x20.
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
            // The flags are taken and cleared under the lock. A change that lands during this pass
            // sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        pacs.app.galmenix.com.insurance.InsuranceVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean obs0 = viewModel != null ? viewModel.insuranceSelected : null;
        // updateRegistration moves slot n's listener to the given observable. A new model's fields
        // replace the old ones, and a null model drops them.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableBoolean obs1 = viewModel != null ? viewModel.insuranceDeselected : null;
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField obs2 = viewModel != null ? viewModel.insuredName : null;
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField obs3 = viewModel != null ? viewModel.insuranceDate : null;
        updateRegistration(3, obs3);
        androidx.databinding.ObservableField obs4 = viewModel != null ? viewModel.cardId : null;
        updateRegistration(4, obs4);
        androidx.databinding.ObservableField obs5 = viewModel != null ? viewModel.phone : null;
        updateRegistration(5, obs5);
        androidx.databinding.ObservableBoolean obs6 = viewModel != null ? viewModel.loading : null;
        updateRegistration(6, obs6);
        // The dirty bits are not tested one by one: every dirty pass rewrites every text and
        // selection state. With no model both flags are false, so neither button is selected and
        // the insured's block is hidden.
        boolean selected = obs0 != null && obs0.get();
        boolean deselected = obs1 != null && obs1.get();
        this.mboundView1.setSelected(selected);
        this.mboundView2.setSelected(deselected);
        this.mboundView3.setVisibility(selected ? View.VISIBLE : View.GONE); // the insured's fields, for 是
        // The raw ObservableField values are cast to CharSequence, so each must hold text or null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, obs2 != null ? (CharSequence) obs2.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, obs3 != null ? (CharSequence) obs3.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, obs4 != null ? (CharSequence) obs4.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, obs5 != null ? (CharSequence) obs5.get() : null);
                // Click listeners are set only when a model exists, so setting the model to null
                // leaves the earlier listeners in place.
                if (viewModel != null) {
            this.mboundView1.setOnClickListener(viewModel.selectInsuranceListener);
            this.mboundView2.setOnClickListener(viewModel.deselectInsuranceListener);
            this.mboundView5.setOnClickListener(viewModel.dateClickListener);
            this.mboundView8.setOnClickListener(viewModel.protocolClickListener);
            this.mboundView9.setOnClickListener(viewModel.protocolPmClickListener);
            this.mboundView10.setOnClickListener(viewModel.submitClickListener);
        }
    }
    public androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            pacs.app.galmenix.com.insurance.InsuranceVM viewModel = mViewModel;
            // Writing the field triggers onFieldChange and a rebind.
            // TextViewBindingAdapter.setText leaves the EditText alone when the text is equal,
            // which keeps the edit from looping back.
            if (viewModel != null) viewModel.insuredName.set(mboundView4.getText().toString());
        }
    };
    public androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            pacs.app.galmenix.com.insurance.InsuranceVM viewModel = mViewModel;
            // Same round trip as the name field, writing the card id.
            if (viewModel != null) viewModel.cardId.set(mboundView6.getText().toString());
        }
    };
    public androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            pacs.app.galmenix.com.insurance.InsuranceVM viewModel = mViewModel;
            if (viewModel != null) viewModel.phone.set(mboundView7.getText().toString());
        }
    };
    /**
     * invalidateAll at the end of the constructor replaces this all-ones start value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
