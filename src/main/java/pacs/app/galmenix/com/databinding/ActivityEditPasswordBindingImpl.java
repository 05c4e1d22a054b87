/*
 * Two-way binding for the password change screen. On each pass, executeBindings writes the three
 * password ObservableFields of HHEditPasswordViewModel into the XEditText fields and sets the save
 * button's click listener. Text typed by the user flows back through three
 * InverseBindingListeners, which call set() on the matching field. That set() notifies
 * onFieldChange, which marks a bit and schedules another pass. Bit 0x1 is newPassword, 0x2
 * oldPassword, 0x4 the view model, 0x8 confirmPassword and 0x10 a full refresh.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xw.repo.XEditText;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.more.HHEditPasswordViewModel;

public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only the toolbar id is mapped here, to slot 5; slots 0 to 4 come from tagged views.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Pending-change bits, accessed under synchronized(this) and consumed by executeBindings.
     */
    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    public final XEditText oldPasswordEdit;

    public final XEditText newPasswordEdit;

    public final XEditText confirmPasswordEdit;

    public final Button saveButton;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar, 5);
    }

    public ActivityEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: the root, three edit fields, the save button and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndexes));
    }

    public ActivityEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, ids 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4, (Toolbar) bindings[5]);
        // Replaced by the full-refresh bit when invalidateAll runs below.
        this.dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        oldPasswordEdit = (XEditText) bindings[1];
        oldPasswordEdit.setTag(null);
        newPasswordEdit = (XEditText) bindings[2];
        newPasswordEdit.setTag(null);
        confirmPasswordEdit = (XEditText) bindings[3];
        confirmPasswordEdit.setTag(null);
        saveButton = (Button) bindings[4];
        saveButton.setTag(null);
        setRootTag(root);
        // The listener fields further down are initialized before this constructor body runs after
        // super, so they exist by the time the first pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10; it is the only bit that installs the text watchers, so watchers are set
            // up on the first pass and after each invalidateAll.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 newPassword, 1 oldPassword, 2 view
        // model, 3 confirmPassword.
        switch (localFieldId) {
            case 0:
                return onNewPasswordChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onOldPasswordChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onViewModelChanged((HHEditPasswordViewModel) object, fieldId);
            case 3:
                return onConfirmPasswordChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNewPasswordChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only fieldId 0 marks the bit and requests a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOldPasswordChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(HHEditPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmPasswordChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HHEditPasswordViewModel ViewModel) {
        // Moves the slot 2 observer to the new view model; a null argument only removes the old
        // one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 13 is the variable id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 13 returns false and changes nothing.
        if (13 == variableId) {
            setViewModel((HHEditPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets changes that arrive during this pass
        // trigger a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> newPassword = null;
        androidx.databinding.ObservableField<java.lang.String> oldPassword = null;
        java.lang.String newPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> confirmPassword = null;
        android.view.View.OnClickListener saveButtonandroidOnClickViewModelSubmitListener = null;
        java.lang.String oldPasswordGet = null;
        HHEditPasswordViewModel viewModel = mViewModel;
        java.lang.String confirmPasswordGet = null;

        // 0x15 matches the newPassword bit, the view-model bit or the full-refresh bit.
        if ((dirtyFlags & 0x15L) != 0) {


                if (viewModel != null) {
                    // read viewModel.newPassword
                    newPassword = viewModel.newPassword;
                }
                // Observes the current newPassword in slot 0; null drops the observer of any
                // earlier field.
                updateRegistration(0, newPassword);


                // A null field leaves the text as null for the setText call below.
                if (newPassword != null) {
                    // read viewModel.newPassword.get()
                    newPasswordGet = newPassword.get();
                }
        }
        // 0x16 covers oldPassword, the view model and full refresh.
        if ((dirtyFlags & 0x16L) != 0) {


                if (viewModel != null) {
                    // read viewModel.oldPassword
                    oldPassword = viewModel.oldPassword;
                }
                updateRegistration(1, oldPassword);


                if (oldPassword != null) {
                    // read viewModel.oldPassword.get()
                    oldPasswordGet = oldPassword.get();
                }
        }
        // 0x1c covers confirmPassword, the view model and full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    confirmPassword = viewModel.confirmPassword;
                }
                updateRegistration(3, confirmPassword);


                if (confirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    confirmPasswordGet = confirmPassword.get();
                }
        }
        // 0x14 matches only the view model or full refresh, because submitListener is a plain
        // field that has no observer.
        if ((dirtyFlags & 0x14L) != 0) {


                if (viewModel != null) {
                    // read viewModel.submitListener
                    saveButtonandroidOnClickViewModelSubmitListener = viewModel.submitListener;
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps the cursor in place and stops the round trip from typing to set() to
            // rebind from looping.
            TextViewBindingAdapter.setText(this.oldPasswordEdit, oldPasswordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers call the inverse listeners after each text change, so typed text
            // reaches the view model.
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordEdit, newPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordEdit, confirmPasswordGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null view model clears the button's click listener.
            this.saveButton.setOnClickListener(saveButtonandroidOnClickViewModelSubmitListener);
        }
    }

    /**
     * Static accessors that the inverse listeners use to reach the private-in-spirit edit fields
     * of the enclosing binding.
     */
    public static XEditText getOldPasswordEdit(ActivityEditPasswordBindingImpl viewDataBinder){
        return viewDataBinder.oldPasswordEdit;
    }
    public static XEditText getNewPasswordEdit(ActivityEditPasswordBindingImpl viewDataBinder){
        return viewDataBinder.newPasswordEdit;
    }
    public static XEditText getConfirmPasswordEdit(ActivityEditPasswordBindingImpl viewDataBinder){
        return viewDataBinder.confirmPasswordEdit;
    }
    /**
     * Copies the old-password field text into viewModel.oldPassword.
     */
    public InverseBindingListener oldPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(getOldPasswordEdit(ActivityEditPasswordBindingImpl.this));
            HHEditPasswordViewModel viewModel = mViewModel;
            // viewModel.oldPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;



            // Typed text is dropped when there is no view model or no oldPassword field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPassword = viewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    // set() notifies slot 1, so onOldPasswordChanged marks bit 0x2 and the next
                    // pass writes the same text back, which setText then skips.
                    viewModelOldPassword.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Same as oldPasswordListener, but for the new-password field and slot 0.
     */
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(getNewPasswordEdit(ActivityEditPasswordBindingImpl.this));
            // viewModel
            HHEditPasswordViewModel viewModel = mViewModel;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.newPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Same pattern for the confirm field and slot 3; the text is lost if the view model or its
     * confirmPassword is null.
     */
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(getConfirmPasswordEdit(ActivityEditPasswordBindingImpl.this));
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel
            HHEditPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.set(((java.lang.String) (text)));
                }
            }
        }
    };
}
