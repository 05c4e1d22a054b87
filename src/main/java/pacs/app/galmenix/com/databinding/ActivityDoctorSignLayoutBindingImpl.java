/*
 * Keeps the doctor signature screen in step with a SignVM. It sets visibility and enabled states
 * from three ObservableBoolean fields and attaches click listeners read from the view model.
 * Changes arrive through onFieldChange, setViewModel or invalidateAll, and each one sets bits in
 * dirtyFlags and asks for a rebind. executeBindings then takes those bits, recomputes only the
 * groups whose mask matches, re-registers observers and writes the views. Bit 0x1 is haveSign, 0x2
 * haveDraw, 0x4 enableSave, 0x8 the view model and 0x10 a full refresh.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.byox.drawview.views.DrawView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.sign.SignVM;

public class ActivityDoctorSignLayoutBindingImpl extends ActivityDoctorSignLayoutBinding {
    /**
     * Null means no included layouts, so mapBindings collects only views that belong to this
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, here slots 10
     * to 12.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Pending-change bits, read and written only inside synchronized(this); executeBindings
     * consumes them.
     */
    public long dirtyFlags;

    public final RelativeLayout rootLayout2;

    public final LinearLayout signInfoLayout;

    public final TextView firstHintText;

    public final TextView secondHintText;

    public final TextView thirdHintText;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.top_layout, 10);
        viewIdIndexes.put(R.id.title, 11);
        viewIdIndexes.put(R.id.bottom_layout, 12);
    }

    public ActivityDoctorSignLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the array that mapBindings fills: slots 0 to 9 come from tagged views
        // and slots 10 to 12 come from viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdIndexes));
    }

    public ActivityDoctorSignLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers, ids 0 to 3, which
        // onFieldChange switches on; the other views are passed up to the superclass, which holds
        // them.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[12], (Button) bindings[1], (Button) bindings[8], (DrawView) bindings[2], (Button) bindings[9], (ImageView) bindings[7], (TextView) bindings[11], (RelativeLayout) bindings[10]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the full-refresh bit.
        this.dirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to locate each view.
        clearButton.setTag(null);
        saveButton.setTag(null);
        drawView.setTag(null);
        rootLayout2 = (RelativeLayout) bindings[0];
        rootLayout2.setTag(null);
        signInfoLayout = (LinearLayout) bindings[3];
        signInfoLayout.setTag(null);
        firstHintText = (TextView) bindings[4];
        firstHintText.setTag(null);
        secondHintText = (TextView) bindings[5];
        secondHintText.setTag(null);
        thirdHintText = (TextView) bindings[6];
        thirdHintText.setTag(null);
        undoButton.setTag(null);
        signImage.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-refresh bit; every mask in executeBindings includes it, so the
            // next pass recomputes and writes all groups.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any change until executeBindings has run and cleared the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so each object is cast
        // to the type registered in that slot; an unknown slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onHaveSignChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onHaveDrawChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onEnableSaveChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onViewModelChanged((SignVM) object, fieldId);
        }
        return false;
    }
    public final boolean onHaveSignChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true tells the base class to
        // schedule a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHaveDrawChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnableSaveChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(SignVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SignVM ViewModel) {
        // Moves the slot 3 observer from the previous view model to this one, so that whole-object
        // notifications from it reach onViewModelChanged.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 13 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is applied; any other id returns false and leaves the binding unchanged.
        if (13 == variableId) {
            setViewModel((SignVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean haveSign = null;
        boolean haveSignGet = false;
        int drawViewVISIBLEViewGONE = 0;
        int signImageViewGONEViewVISIBLE = 0;
        SignVM viewModel = this.mViewModel;
        int signImageViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener clearButtonandroidOnClickViewModelOnClose = null;
        boolean viewModelCanBack = false;
        android.view.View.OnClickListener saveButtonandroidOnClickViewModelOnClear = null;
        android.view.View.OnClickListener undoButtonandroidOnClickViewModelOnSave = null;
        ObservableBoolean viewModelHaveDraw = null;
        boolean haveDraw = false;
        int firstHintTextViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelEnableSave = null;
        boolean enableSave = false;

        // 0x18 matches the view-model bit or the full-refresh bit; only these two change the
        // listeners and canBack.
        if ((dirtyFlags & 0x18L) != 0) {


                // With a null view model the three listeners stay null, so the buttons lose their
                // click listeners, and canBack stays false.
                if (viewModel != null) {
                    // read viewModel.onSaveClick
                    undoButtonandroidOnClickViewModelOnSave = viewModel.getOnSaveClick();
                    // read viewModel.canBack
                    viewModelCanBack = viewModel.getCanBack();
                    // read viewModel.onCloseClick
                    clearButtonandroidOnClickViewModelOnClose = viewModel.getOnCloseClick();
                    // read viewModel.onClearClick
                    saveButtonandroidOnClickViewModelOnClear = viewModel.getOnClearClick();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelCanBack) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.canBack ? View.VISIBLE : View.GONE
                    signImageViewVISIBLEViewGONE = ((viewModelCanBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 adds haveSign's own bit, so haveSign.set() recomputes only this group and leaves
        // the listeners alone.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.haveSign
                    haveSign = viewModel.getHaveSign();
                }
                // Observes the current haveSign in slot 0; when the view model or its field is
                // null, the call passes null and drops the observer of an earlier object.
                updateRegistration(0, haveSign);


                // A null haveSign reads as false, which shows the draw view and hides the
                // signature image.
                if (haveSign != null) {
                    // read viewModel.haveSign.get()
                    haveSignGet = haveSign.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (haveSignGet) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read haveSign.get() ? View.GONE : View.VISIBLE
                    drawViewVISIBLEViewGONE = ((haveSignGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read haveSign.get() ? View.VISIBLE : View.GONE
                    signImageViewGONEViewVISIBLE = ((haveSignGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a matches the haveDraw bit, the view-model bit or the full-refresh bit.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.haveDraw
                    viewModelHaveDraw = viewModel.getHaveDraw();
                }
                // Slot 1 observer for haveDraw; replaced or dropped just as slot 0 is for
                // haveSign.
                updateRegistration(1, viewModelHaveDraw);


                // Example: haveDraw true gives GONE for the three hint texts and enables
                // saveButton; null or false gives VISIBLE and disables it.
                if (viewModelHaveDraw != null) {
                    // read viewModel.haveDraw.get()
                    haveDraw = viewModelHaveDraw.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (haveDraw) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read haveDraw.get() ? View.GONE : View.VISIBLE
                    firstHintTextViewVISIBLEViewGONE = ((haveDraw) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1c matches the enableSave bit, the view-model bit or the full-refresh bit.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.enableSave
                    viewModelEnableSave = viewModel.getEnableSave();
                }
                // Slot 2 observer; a null view model or field leaves enableSave false.
                updateRegistration(2, viewModelEnableSave);


                if (viewModelEnableSave != null) {
                    // read viewModel.enableSave.get()
                    enableSave = viewModelEnableSave.get();
                }
        }

        // View writes come after all reads, and each group is gated by the same mask as its read,
        // so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x18L) != 0) {

            this.clearButton.setOnClickListener(clearButtonandroidOnClickViewModelOnClose);
            // Shown only when canBack is true; otherwise the view is GONE.
            this.clearButton.setVisibility(signImageViewVISIBLEViewGONE);
            this.saveButton.setOnClickListener(saveButtonandroidOnClickViewModelOnClear);
            this.undoButton.setOnClickListener(undoButtonandroidOnClickViewModelOnSave);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.firstHintText.setVisibility(firstHintTextViewVISIBLEViewGONE);
            // The three hint texts and this enabled state all follow haveDraw, so they always
            // change together.
            this.saveButton.setEnabled(haveDraw);
            this.secondHintText.setVisibility(firstHintTextViewVISIBLEViewGONE);
            this.thirdHintText.setVisibility(firstHintTextViewVISIBLEViewGONE);
        }
        // Example: haveSign true hides drawView and signInfoLayout and shows signImage; false does
        // the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            this.drawView.setVisibility(drawViewVISIBLEViewGONE);
            this.signInfoLayout.setVisibility(drawViewVISIBLEViewGONE);
            this.signImage.setVisibility(signImageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Enabled only while the enableSave value read above is true.
            this.undoButton.setEnabled(enableSave);
        }
    }
}
