/*
 * Keeps the price views in step with an HHPriceViewModel through a bit mask of pending work.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears that mask under the object lock, reads the model fields once, and writes text
 * and visibility to the views. The constructor calls invalidateAll, so the first pass runs even
 * before any model is set. mDirtyFlags is shared between the callers that mark changes and the
 * rebind pass, which is why every access to it is synchronized.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

public class HhPriceViewBindingImpl extends HhPriceViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 5 of the bindings array is filled by looking up show_price_layout by id. The other
        // slots come from mapBindings' own scan of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_price_layout, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public HhPriceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views into an array indexed like the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HhPriceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false. Slots
        // 3, 2, 1 and 5 become showPrice, oldPrice, discountLayout and showPriceLayout in the
        // superclass.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (pacs.app.galmenix.com.uikit.widget.HHStrikeTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slots 0 to 4 have their tags cleared. Slot 5, located by id, is left untouched.
        this.showPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.oldPrice.setTag(null);
        this.discountLayout.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier pending bits are replaced by the single
                // invalidate-all bit 0x2. executeBindings treats that bit like a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setModel or invalidateAll call has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id returns false and leaves the model
        // unchanged. A non-null value of another type fails the cast with ClassCastException.
        if (7 == variableId) {
            setModel((pacs.app.galmenix.com.expert.list.view.HHPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pacs.app.galmenix.com.expert.list.view.HHPriceViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in 0x1 so that a pending invalidate-all bit is kept. The views are updated later
            // in executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        // Raises the same id 7 that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one synchronized step means a setModel that arrives
            // during this pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelShowPrice = null;
        java.lang.String modelOldPrice = null;
        pacs.app.galmenix.com.expert.list.view.HHPriceViewModel model = mModel;
        boolean modelShowMinPrice = false;
        boolean modelHidePrice = false;
        int viewGONEViewVISIBLE = 0;
        java.lang.String modelShowMinPriceMboundView4ResourcesGetStringModelShowMinPrice0mboundView4ResourcesGetStringR_string_hh_price_china_end1 = null;
        boolean modelHaveDiscountPrice = false;
        int viewGONEViewGONEViewVISIBLEModelHidePrice = 0;

        // Either 0x1 or 0x2 leads to a full re-read. With neither set, the method changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null texts and all three flags
                // false.
                if (model != null) {
                    // read model.showPrice
                    modelShowPrice = model.mShowPrice;
                    // read model.oldPrice
                    modelOldPrice = model.mOldPrice;
                    // read model.showMinPrice
                    modelShowMinPrice = model.showMinPrice;
                    // read model.hidePrice
                    modelHidePrice = model.hidePrice;
                    // read model.haveDiscountPrice
                    modelHaveDiscountPrice = model.haveDiscountPrice;
                }
            // The branch bits 0x4 to 0x80 are recorded only in the local copy; the view updates
            // below test just 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowMinPrice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHidePrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHaveDiscountPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.showMinPrice ? @string/hh_price_china_end_min : @string/hh_price_china_end
                modelShowMinPriceMboundView4ResourcesGetStringModelShowMinPrice0mboundView4ResourcesGetStringR_string_hh_price_china_end1 = this.mboundView4.getResources().getString((modelShowMinPrice) ? R.string.hh_price_china_end_min : R.string.hh_price_china_end);


                // read model.hidePrice ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((modelHidePrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.haveDiscountPrice ? View.VISIBLE : View.GONE
                viewGONEViewGONEViewVISIBLEModelHidePrice = ((modelHaveDiscountPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with hidePrice true and haveDiscountPrice false, mboundView4 and
            // discountLayout both become GONE. With hidePrice false and haveDiscountPrice true,
            // both are VISIBLE. A null model leaves mboundView4 VISIBLE and discountLayout GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showPrice, modelShowPrice);
            // With showMinPrice true the text is hh_price_china_end_min. With false, or a null
            // model, it is hh_price_china_end, read from mboundView4's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelShowMinPriceMboundView4ResourcesGetStringModelShowMinPrice0mboundView4ResourcesGetStringR_string_hh_price_china_end1);
            this.mboundView4.setVisibility(viewGONEViewVISIBLE);
            // oldPrice receives the model's mOldPrice as is; it is null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, modelOldPrice);
            this.discountLayout.setVisibility(viewGONEViewGONEViewVISIBLEModelHidePrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: invalidate all
        0x4L / 0x8L: model.hidePrice false / true
        0x10L / 0x20L: model.haveDiscountPrice false / true
        0x40L / 0x80L: model.showMinPrice false / true
    */
}
