/*
 * Implements the commit-sign binding: it locates the layout's views, records which inputs changed
 * in a bit mask, and during executeBindings pushes HHPayViewModel state into the views.
 * setViewModel and the three ObservableBoolean change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears the mask under the object's lock, then reads
 * and re-registers only the view-model fields whose bits are set. The checkbox is two-way: its
 * inverse listener writes the checked state back into viewModel.hhAgree, and that write marks bit
 * 0x1 for the next pass.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

public class ActivityHhCommitSignBindingImpl extends ActivityHhCommitSignBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 7 to 11 in the bindings array;
        // slots 0 to 6 are the tagged views cast in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.sign_layout, 9);
        sViewsWithIds.put(R.id.draw_view, 10);
        sViewsWithIds.put(R.id.protocol_layout, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.Button mboundView3;
    @NonNull
    public final android.widget.CheckBox mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ActivityHhCommitSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates a 12-entry array, one entry per slot 0 to 11 read by the other constructor,
        // and fills it by walking the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityHhCommitSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three registration slots used in executeBindings: 0 for
        // hhAgree, 1 for signUploaded, 2 for hasSign.
        super(bindingComponent, root, 3
            , (com.byox.drawview.views.DrawView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.protocolButton.setTag(null);
        this.signIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so from here mDirtyFlags is 0x10 rather than its all-ones
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means everything: every mask tested in executeBindings includes it. The
                // next pass therefore rereads all fields and also reattaches the checkbox
                // listeners, which no other bit triggers.
                mDirtyFlags = 0x10L;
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
        // Only the id that setViewModel itself reports is accepted. Any other id leaves the
        // binding unchanged and returns false, so the caller knows the variable was not used.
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
        // The field is replaced before the bit is set, so the pending pass reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view-model reference as changed. It appears in every read mask, so
            // a new view model refreshes all fields and click listeners but not the checkbox
            // listener setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case maps one observed
        // ObservableBoolean to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelG((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelB((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelA((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelG(androidx.databinding.ObservableBoolean ViewModelG, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports from set. Other ids
        // are ignored, and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelB(androidx.databinding.ObservableBoolean ViewModelB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 records a signUploaded change, because slot 1 is registered on that
                    // field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelA(androidx.databinding.ObservableBoolean ViewModelA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 records a hasSign change, because slot 2 is registered on that field.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelResignClickListener = null;
        boolean viewModelGet = false;
        androidx.databinding.ObservableBoolean viewModelHasSign = null;
        boolean viewModelHasSignGet = false;
        pacs.app.galmenix.com.pay.HHPayViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelSubmitClickListener = null;
        int viewModelHasSignGetViewModelHasSignJavalangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelHasSignGetViewModelHasSignJavalangObjectNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSignUploaded = null;
        android.view.View.OnClickListener viewModelProtocolOnlyCollectListener = null;
        boolean viewModelSignUploadedGet = false;
        int viewModelSignUploadedGetViewModelSignUploadedJavalangObjectNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelG = null;

        // 0x1f covers all five input bits, so with none set there is nothing to read. Example:
        // after setViewModel alone the mask is 0x8, which passes the 0x19, 0x18, 0x1a and 0x1c
        // tests but not the 0x10-only listener setup.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hhAgree
                        viewModelG = viewModel.hhAgree;
                    }
                    // Re-registering slot 0 moves the change listener to the current hhAgree
                    // object, or drops it when the view model or field is null; a null field
                    // leaves viewModelGet false.
                    updateRegistration(0, viewModelG);


                    if (viewModelG != null) {
                        // read viewModel.hhAgree.get()
                        viewModelGet = viewModelG.get();
                    }
            }

            // Click listeners are plain fields, not observables, so they are only reread when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.resignClickListener
                        viewModelResignClickListener = viewModel.resignClickListener;
                        // read viewModel.protocolOnlyCollectListener
                        viewModelProtocolOnlyCollectListener = viewModel.protocolOnlyCollectListener;
                        // read viewModel.submitClickListener
                        viewModelSubmitClickListener = viewModel.submitClickListener;
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signUploaded
                        viewModelSignUploaded = viewModel.signUploaded;
                    }
                    // A null view model or field unregisters slot 1 and leaves the flag false,
                    // which hides the sign icon.
                    updateRegistration(1, viewModelSignUploaded);


                    if (viewModelSignUploaded != null) {
                        // read viewModel.signUploaded.get()
                        viewModelSignUploadedGet = viewModelSignUploaded.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSignUploadedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.signUploaded.get() ? View.VISIBLE : View.GONE
                    viewModelSignUploadedGetViewModelSignUploadedJavalangObjectNullViewVISIBLEViewGONE = ((viewModelSignUploadedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSign
                        viewModelHasSign = viewModel.hasSign;
                    }
                    // Same pattern for slot 2: with no hasSign object the flag stays false, giving
                    // the not-signed visibilities below.
                    updateRegistration(2, viewModelHasSign);


                    if (viewModelHasSign != null) {
                        // read viewModel.hasSign.get()
                        viewModelHasSignGet = viewModelHasSign.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHasSignGet) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }


                    // read viewModel.hasSign.get() ? View.VISIBLE : View.GONE
                    viewModelHasSignGetViewModelHasSignJavalangObjectNullViewVISIBLEViewGONE = ((viewModelHasSignGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.hasSign.get() ? View.GONE : View.VISIBLE
                    viewModelHasSignGetViewModelHasSignJavalangObjectNullViewGONEViewVISIBLE = ((viewModelHasSignGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setOnClickListener(viewModelResignClickListener);
            this.mboundView5.setOnClickListener(viewModelProtocolOnlyCollectListener);
            this.protocolButton.setOnClickListener(viewModelSubmitClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The submit button is enabled only while hhAgree is true, so ticking the checkbox is
            // what enables protocolButton.
            this.protocolButton.setEnabled(viewModelGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation because the inverse listener object never
            // changes; null means no extra checked-change callback is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (null), mboundView4androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.signIcon.setVisibility(viewModelSignUploadedGetViewModelSignUploadedJavalangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both values come from one hasSign read: true hides mboundView1 and shows
            // mboundView3, false does the reverse.
            this.mboundView1.setVisibility(viewModelHasSignGetViewModelHasSignJavalangObjectNullViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelHasSignGetViewModelHasSignJavalangObjectNullViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // When the checkbox changes, its checked state is copied into viewModel.hhAgree; nothing
        // is written if the view model or that field is null. The set then fires slot 0 and sets
        // bit 0x1, so the next pass re-renders the button's enabled state to match.
        @Override
        public void onChange() {
            // Inverse of viewModel.hhAgree.get()
            boolean viewModelHhAgreeGet = mboundView4.isChecked();
                // read viewModel
                pacs.app.galmenix.com.pay.HHPayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // read viewModel.hhAgree
                    androidx.databinding.ObservableBoolean viewModelHhAgree = viewModel.hhAgree;
                    if (viewModelHhAgree != null) {
                        viewModelHhAgree.set(viewModelHhAgreeGet);
                    }
                }

        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
