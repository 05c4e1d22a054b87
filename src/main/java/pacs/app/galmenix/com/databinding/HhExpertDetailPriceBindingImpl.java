/*
 * Pushes the fields of an HHDetailPriceViewModel into views found by binding tag. setModel stores
 * the model, marks bit 0x1 and requests a rebind. executeBindings then takes and clears the flags
 * and, if any bit was set, rewrites every visibility and text from the current model, with no
 * per-field masks. The model is read through plain getters with no observable registration, so a
 * later change inside the same model appears once setModel or invalidateAll marks the binding
 * dirty again.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

/**
 * Fills the price rows from a plain HHDetailPriceViewModel; a hidden price shows its alias instead of the rows.
 */
public class HhExpertDetailPriceBindingImpl extends HhExpertDetailPriceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Left empty: no view is looked up by id, so mapBindings finds every slot by its binding
        // tag, and each tag is cleared in the constructor once the view is stored.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final pacs.app.galmenix.com.uikit.widget.HHStrikeTextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final pacs.app.galmenix.com.uikit.widget.HHStrikeTextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final pacs.app.galmenix.com.uikit.widget.HHStrikeTextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;

    public HhExpertDetailPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root LinearLayout in 0 and the bound views in 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HhExpertDetailPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are declared to the base class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pacs.app.galmenix.com.uikit.widget.HHStrikeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (pacs.app.galmenix.com.uikit.widget.HHStrikeTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (pacs.app.galmenix.com.uikit.widget.HHStrikeTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets bits 0 and 1; executeBindings only tests for a non-zero value, so either
            // bit forces a full pass.
            mDirtyFlags = 0x3L;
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
        // 7 is the variable id for model, the same id notified from setModel.
        if (7 == variableId) {
            setModel((pacs.app.galmenix.com.expert.list.view.HHDetailPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable pacs.app.galmenix.com.expert.list.view.HHDetailPriceViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Local field n is the n-th observable the bindings read; a change to it marks bit n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes reported with any fieldId other than 0 are ignored and leave the flags as they
        // were; for example, localFieldId 2 with fieldId 0 sets 0x4.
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
        // With no bit set there is nothing to redo, so the views keep their last values.
        if (dirtyFlags == 0) return;
        pacs.app.galmenix.com.expert.list.view.HHDetailPriceViewModel model = mModel;
        // Example: a model with isHidePrice true gives hide true and show false, so every price
        // row below is GONE and only the alias view is VISIBLE; a null model gives both false,
        // which hides the rows and the alias.
        boolean hide = model != null && model.isHidePrice();
        boolean show = model != null && !hide;
        // show is tested first, so model is non-null whenever the second operand runs.
        this.mboundView1.setVisibility(show && model.isHavePrice() ? View.VISIBLE : View.GONE);
        // The shown price is formatted into the hh_expert_price_show string resource; texts are
        // set even on views that end up GONE, so they are current when those views reappear.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model != null ? this.mboundView2.getResources().getString(R.string.hh_expert_price_show, model.getShowPrice()) : null);
        this.mboundView3.setVisibility(show && model.isHaveTuwenDiscount() ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, model != null ? model.getTuwenPriceStr() : null);
        // The alias view depends on hide alone, so it can be VISIBLE only for a non-null model
        // with isHidePrice true.
        this.mboundView4.setVisibility(hide ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, model != null ? model.getPriceAlias() : null);
        // Visibility goes to mboundView5 while the text goes to mboundView6, and likewise
        // mboundView8 with mboundView9.
        this.mboundView5.setVisibility(show && model.isVideoFree() ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, model != null ? model.getVideoPriceStr() : null);
        this.mboundView7.setVisibility(show && model.isHaveVideoDiscount() ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, model != null ? model.getVideoDiscountStr() : null);
        this.mboundView8.setVisibility(show && model.isFeidaoFree() ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, model != null ? model.getFeidaoPriceStr() : null);
        this.mboundView10.setVisibility(show && model.isHaveFeidaoDiscount() ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, model != null ? model.getFeidaoDiscountStr() : null);
        // The today-reply view ignores hide and show, so it can stay VISIBLE while the price is
        // hidden.
        this.mboundView11.setVisibility(model != null && model.isHaveTodayReply() ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, model != null ? model.getTodayReply() : null);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x3; the
     * initializer runs before the constructor body even though the field is declared last.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
