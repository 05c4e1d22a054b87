/*
 * Shows an HHExpertInfo's name, hospital and title text in three TextViews, and hides the
 * title-text view when that text is empty. Setting the model sets a dirty bit and asks for a
 * rebind. ViewDataBinding later calls executeBindings, which reads and clears the dirty bits under
 * this object's lock and then writes the model's values into the views. The constructor takes its
 * views from an array that the layout mapping fills, and it marks all bindings dirty so the first
 * rebind fills the views even before a model is set.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

public class HhExpertInfoHeaderBindingImpl extends HhExpertInfoHeaderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression and gives each a slot after 0 to 3.
     * Slots 0 to 3 hold the root and the three bound TextViews. Here icon goes to 4, price_line to
     * 5 and m_price to 6, which is why mapBindings is asked for 7 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.price_line, 5);
        sViewsWithIds.put(R.id.m_price, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public HhExpertInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HhExpertInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[4]
            , (pacs.app.galmenix.com.expert.list.view.HHDetailPriceView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views. setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because executeBindings tests the mask 0x3, which
                // covers both this flag and the model flag 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setHeaderModel or invalidateAll call until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; it is the same id that setHeaderModel passes to
        // notifyPropertyChanged. For that id, a value that is not an HHExpertInfo fails the cast.
        if (2 == variableId) {
            setHeaderModel((pacs.app.galmenix.com.expert.list.model.HHExpertInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderModel(@Nullable pacs.app.galmenix.com.expert.list.model.HHExpertInfo HeaderModel) {
        this.mHeaderModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is already set, so the rebind scheduled next will see the new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to track (the local field count is 0), so no change is
        // ever acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a model set during binding
            // leaves a new dirty bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerModelTitleText = null;
        java.lang.String headerModelName = null;
        java.lang.String headerModelHospital = null;
        int headerModelTitleTextVisibility = 0;
        pacs.app.galmenix.com.expert.list.model.HHExpertInfo headerModel = mHeaderModel;

        // Example: with a null model, all three strings stay null, isEmpty(null) is true and the
        // title-text view is GONE. With a titleText of "Chief", that view is VISIBLE and shows the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (headerModel != null) {
                    // read headerModel.name
                    headerModelName = headerModel.name;
                    // read headerModel.hospital
                    headerModelHospital = headerModel.hospital;
                    // read headerModel.titleText
                    headerModelTitleText = headerModel.titleText;
                }

                // read android.text.TextUtils.isEmpty(headerModel.titleText)
                boolean headerModelTitleTextAndroidTextTextUtilsIsEmptyHeaderModelTitleText = android.text.TextUtils.isEmpty(headerModelTitleText);
            if((dirtyFlags & 0x3L) != 0) {
                if(headerModelTitleTextAndroidTextTextUtilsIsEmptyHeaderModelTitleText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read android.text.TextUtils.isEmpty(headerModel.titleText) ? View.GONE : View.VISIBLE
                headerModelTitleTextVisibility = ((headerModelTitleTextAndroidTextTextUtilsIsEmptyHeaderModelTitleText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, headerModelTitleText);
            this.mboundView2.setVisibility(headerModelTitleTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, headerModelHospital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerModelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerModel
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(headerModel.titleText) is false
        flag 3 (0x8L): android.text.TextUtils.isEmpty(headerModel.titleText) is true
    flag mapping end*/
}
