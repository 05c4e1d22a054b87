/*
 * Concrete binding for the photo edit layout. It only locates views and has no variables or
 * observers. The constructor maps each view id to a slot and passes those views to the superclass,
 * and executeBindings does nothing beyond clearing the dirty flag.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.media.photoeditor.PhotoEditorView;
import pacs.app.galmenix.com.ocr.widget.ColorRadio;
import pacs.app.galmenix.com.ocr.widget.SelectColorGroup;
import pacs.app.galmenix.com.uikit.gesturesview.views.GestureFrameLayout;

public class ActivityEditPhotoLayoutBindingImpl extends ActivityEditPhotoLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the nine view ids to slots 1 to 9; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    public final FrameLayout rootLayout;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.edit_parent, 1);
        viewIdIndexes.put(R.id.hh_photo_edit, 2);
        viewIdIndexes.put(R.id.hh_close, 3);
        viewIdIndexes.put(R.id.select_color_group, 4);
        viewIdIndexes.put(R.id.color_black, 5);
        viewIdIndexes.put(R.id.color_red, 6);
        viewIdIndexes.put(R.id.color_white, 7);
        viewIdIndexes.put(R.id.btn_undo, 8);
        viewIdIndexes.put(R.id.save_btn, 9);
    }

    public ActivityEditPhotoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndexes));
    }

    public ActivityEditPhotoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match viewIdIndexes, for example slot 8 is btn_undo and it is
        // passed as undoButton.
        super(bindingComponent, root, 0, (ImageButton) bindings[8], (ColorRadio) bindings[5], (ColorRadio) bindings[6], (ColorRadio) bindings[7], (GestureFrameLayout) bindings[1], (ImageView) bindings[3], (PhotoEditorView) bindings[2], (QMUIButton) bindings[9], (SelectColorGroup) bindings[4]);
        this.dirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single bit 0x1, so hasPendingBindings stays true until the first
        // pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no view updates to make, so a pass only clears the pending bit.
            this.dirtyFlags = 0;
        }
    }
}
