/*
 * Concrete data binding for the ID-card picture layout, which holds no variables or expressions.
 * The static table maps the four child ids to slots 1 to 4, and mapBindings fills a five-slot
 * array whose slot 0 is the root. The second constructor unpacks that array into the parent's
 * fields. The dirtyFlags bit set is guarded by synchronization on this binding. It is marked dirty
 * on construction and by invalidateAll, and cleared by executeBindings.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

public class HhIdCardPicViewBindingImpl extends HhIdCardPicViewBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here must match the casts in the array constructor: index 1 is the container, 2
     * the image, 3 the demo image and 4 the label.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the value starts at -1 in the constructor, becomes 1 in
     * invalidateAll and returns to 0 in executeBindings.
     */
    public long dirtyFlags;
    public final LinearLayout root;

    static {
        viewIdToIndex.put(R.id.image_container, 1);
        viewIdToIndex.put(R.id.image, 2);
        viewIdToIndex.put(R.id.image_demo, 3);
        viewIdToIndex.put(R.id.label, 4);
    }

    public HhIdCardPicViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The array size of 5 covers slot 0 for the root plus the four mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdToIndex));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single dirty bit before requestRebind makes hasPendingBindings report
            // true until the scheduled executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No views are updated because the layout binds no values; this step only clears the
        // pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // The value is ignored for every variable id, since this binding stores no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so a change never marks the binding dirty.
        return false;
    }

    public HhIdCardPicViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument 0 tells the parent that no local fields are observed; the casts
        // depend on the slot table above.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (RelativeLayout) objArr[1], (ImageView) objArr[3], (TextView) objArr[4]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) objArr[0];
        // Clears the tag on the root view, then setRootTag attaches this binding to view so it can
        // be found from that view later.
        this.root.setTag(null);
        setRootTag(view);
        // Runs last, after all fields are set, so the first rebind sees fully built state.
        invalidateAll();
    }
}
