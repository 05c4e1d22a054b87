/*
 * Keeps the pay screen's views in step with an HHPayViewModel. mDirtyFlags records what changed:
 * setViewModel and invalidateAll set bits, and onFieldChange sets bit n when the n-th observed
 * field changes. After requestRebind, executeBindings takes and clears the flags. If any were set,
 * it rereads all seven observables and reapplies every text, visibility, enabled state and click
 * listener. The phone EditText is two-way: its text watcher writes edits back into patientPhone.
 * Every read and write of the flags happens under the object's lock, so a change is not lost
 * between a copy and a clear.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

/**
 * Shows the HHPayViewModel state; the phone field writes back into it and the links and buttons run its listeners.
 */
public class ActivityHhpayBindingImpl extends ActivityHhpayBinding {

    /**
     * No included layouts, so mapBindings sees only plain views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.sign_view, 13);
        sViewsWithIds.put(R.id.sign_image, 14);
        sViewsWithIds.put(R.id.sign_title, 15);
        sViewsWithIds.put(R.id.pay_bottom, 16);
    }
    /**
     * Views with binding expressions, named after their bindings slot. 1 to 4 show price, amount
     * due, phone and coupon text; 5 and 6 switch on hasSign; 7 to 9 take link listeners; 10 is the
     * submit button.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.Button mboundView10;

    public ActivityHhpayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: slots 0 to 16, covering the root, ten bound views
        // and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityHhpayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, one per observable registered in executeBindings; bindings[0] is the
        // root BottomSheetLayout.
        super(bindingComponent, root, 7
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.byox.drawview.views.DrawView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.bottomSheet.setTag(null);
        // Registers the two-way listener on the phone field; the null arguments mean no before, on
        // or after text callbacks.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        // Marks root as belonging to this binding so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Sets the dirty flags so that the first pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1ff sets bits 0 through 8, which covers the seven field bits and the view model
            // bit 0x80.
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
        // 13 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (13 == variableId) {
            setViewModel((pacs.app.galmenix.com.pay.HHPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pacs.app.galmenix.com.pay.HHPayViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x80 then makes the next executeBindings run,
        // which moves all seven registrations onto the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Local field n is the n-th observable the bindings read; a change to it marks bit n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-value change of an observable, marks the binding dirty; other
        // property ids are ignored.
        if (fieldId != 0) return false;
        synchronized(this) {
            // Example: a change in needPayText, local field 1, sets 1L << 1 = 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving during this pass
        // sets them again and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing changed since the last pass, so the views keep their current values.
        if (dirtyFlags == 0) return;
        pacs.app.galmenix.com.pay.HHPayViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField obs0 = viewModel != null ? viewModel.priceText : null;
        // updateRegistration moves the listener for slot 0 to the current observable, or drops it
        // when that is null, so later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField obs1 = viewModel != null ? viewModel.needPayText : null;
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField obs2 = viewModel != null ? viewModel.patientPhone : null;
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField obs3 = viewModel != null ? viewModel.couponText : null;
        updateRegistration(3, obs3);
        androidx.databinding.ObservableBoolean obs4 = viewModel != null ? viewModel.hasSign : null;
        updateRegistration(4, obs4);
        androidx.databinding.ObservableBoolean obs5 = viewModel != null ? viewModel.signUploaded : null;
        updateRegistration(5, obs5);
        androidx.databinding.ObservableBoolean obs6 = viewModel != null ? viewModel.loading : null;
        updateRegistration(6, obs6);
        // With no view model every observable is null, so these four views receive null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, obs0 != null ? (CharSequence) obs0.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, obs1 != null ? (CharSequence) obs1.get() : null);
        // Setting this text also fires the phone watcher. The adapter's setText leaves the field
        // alone when the text is unchanged, so a value that just came from typing does not loop
        // back.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, obs2 != null ? (CharSequence) obs2.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, obs3 != null ? (CharSequence) obs3.get() : null);
        // A null hasSign counts as false, hiding mboundView5 and showing mboundView6; after each
        // pass exactly one of the two is visible.
        boolean hasSign = obs4 != null && obs4.get();
        this.mboundView5.setVisibility(hasSign ? View.VISIBLE : View.GONE);
        this.mboundView6.setVisibility(hasSign ? View.GONE : View.VISIBLE);
        this.signImage.setVisibility(obs5 != null && obs5.get() ? View.VISIBLE : View.GONE);
        // The button is disabled only while loading is true; with no view model it stays enabled.
        this.mboundView10.setEnabled(obs6 == null || !obs6.get());
        // Listeners are read as plain fields, not observables, so a listener replaced on the same
        // model appears only after another rebind.
        if (viewModel != null) {
            this.mboundView4.setOnClickListener(viewModel.couponClickListener);
            this.mboundView5.setOnClickListener(viewModel.resignClickListener);
            this.mboundView7.setOnClickListener(viewModel.privacyClickListener);
            this.mboundView8.setOnClickListener(viewModel.protocolClickListener);
            this.mboundView9.setOnClickListener(viewModel.protocolOnlyCollectListener);
            this.mboundView10.setOnClickListener(viewModel.submitClickListener);
        }
    }
    /**
     * Runs after each text change in the phone field. It copies the text into patientPhone, and
     * that change then sets flag bit 2 through onFieldChange.
     */
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            pacs.app.galmenix.com.pay.HHPayViewModel viewModel = mViewModel;
            // With no view model, the typed text stays only in the view.
            if (viewModel != null) viewModel.patientPhone.set(mboundView3.getText().toString());
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1ff before
     * any binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
