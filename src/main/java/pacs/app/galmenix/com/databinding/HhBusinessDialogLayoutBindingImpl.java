/*
 * Binds the business dialog's text box and button to a BusinessVM. setViewModel and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits; if
 * any were set, it re-reads the model's remark field, shows its text and sets the button's click
 * listener. Typing runs the other way: the watcher installed in the constructor writes the box's
 * text into the current model's remark.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

/**
 * The remark field writes back into the view model; the button runs its onClick.
 */
public class HhBusinessDialogLayoutBindingImpl extends HhBusinessDialogLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Left empty, so mapBindings fills the three slots from the layout's binding tags rather
        // than from ids.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.Button mboundView2;

    public HhBusinessDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the EditText, 2 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HhBusinessDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the remark ObservableField.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Installed once here rather than in executeBindings. The listener field is declared
        // below, but instance initializers run before this constructor body, so it is already
        // non-null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // executeBindings only checks whether some bit is set, so any nonzero value here
            // triggers a full refresh.
            mDirtyFlags = 0x7L;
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
        // Only id 13 is accepted and routed to setViewModel; any other id returns false and leaves
        // the model untouched.
        if (13 == variableId) {
            setViewModel((pacs.app.galmenix.com.find.widget.BusinessVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pacs.app.galmenix.com.find.widget.BusinessVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Local field n is the n-th observable the bindings read; a change to it marks bit n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a remark change arrives as localFieldId 0, so 1L << 0 sets 0x1; notifications
        // with any field id other than 0 are ignored.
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
        // With nothing dirty there is nothing to refresh.
        if (dirtyFlags == 0) return;
        pacs.app.galmenix.com.find.widget.BusinessVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> obs0 = viewModel != null ? viewModel.getRemark() : null;
        // Re-registering with the current remark moves change tracking to the current model's
        // field; a null model leaves local field 0 unregistered.
        updateRegistration(0, obs0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, obs0 != null ? obs0.get() : null);
        // A null model clears the click listener.
        this.mboundView2.setOnClickListener(viewModel != null ? viewModel.getOnClick() : null);
    }
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            pacs.app.galmenix.com.find.widget.BusinessVM viewModel = mViewModel;
            // Reads the model at change time, so text goes into the current model's remark; with
            // no model or no remark, the text stays only in the box.
            if (viewModel != null && viewModel.getRemark() != null) {
                viewModel.getRemark().set(mboundView1.getText().toString());
            }
        }
    };
    /**
     * This all-ones start value is replaced by 0x7 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
