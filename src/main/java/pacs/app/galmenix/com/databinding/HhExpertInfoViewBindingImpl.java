/*
 * Writes an HHExpertInfo's job title, department, hospital, name, status text and today's reply
 * into TextViews. It also shows or hides three views based on the model's online and hasTodayReply
 * flags. setModel sets a dirty bit and schedules a rebind; executeBindings later reads and clears
 * the bits under the lock and applies every value in one pass. The constructor takes the views
 * from a 14-slot array filled from the layout, clears their lookup tags, and marks all bindings
 * dirty so the first pass runs even without a model.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pacs.app.galmenix.com.R;

public class HhExpertInfoViewBindingImpl extends HhExpertInfoViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression get slots 8 to 13. Slots 0 to 7 hold the root and
     * the seven views that have expressions, which is why mapBindings is asked for 14 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avator, 8);
        sViewsWithIds.put(R.id.name_info, 9);
        sViewsWithIds.put(R.id.type, 10);
        sViewsWithIds.put(R.id.price_view, 11);
        sViewsWithIds.put(R.id.tags, 12);
        sViewsWithIds.put(R.id.hh_expert_list_split_line, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    public HhExpertInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public HhExpertInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is read from a fixed slot: for example, title from 4, name from 1, typeLabel
        // from 2 and the avatar from 8. Changing the layout's tags or sViewsWithIds means changing
        // these indices to match.
        super(bindingComponent, root, 0
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (pacs.app.galmenix.com.expert.list.view.HHPriceView) bindings[11]
            , (pacs.app.galmenix.com.uikit.tagView.TagView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (pacs.app.galmenix.com.expert.list.view.HHExpertTypeView) bindings[10]
            );
        // Clears the lookup tags on the bound views so that only the root keeps a binding tag.
        this.title.setTag(null);
        this.department.setTag(null);
        this.level.setTag(null);
        this.name.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.typeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone triggers a full pass, because executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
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
        // Only variable id 7 is handled, the same id that setModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (7 == variableId) {
            setModel((pacs.app.galmenix.com.expert.list.model.HHExpertInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pacs.app.galmenix.com.expert.list.model.HHExpertInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before the rebind request, so the pass it schedules picks up this
        // model.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset together under the lock, so a model set during binding
            // leaves a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelTodayReply = null;
        java.lang.String modelName = null;
        java.lang.String modelHospital = null;
        java.lang.String modelStatusDesc = null;
        java.lang.String modelDepartment = null;
        java.lang.String modelJobTitle = null;
        boolean modelHasTodayReply = false;
        boolean modelOnline = false;
        int modelHasTodayReplyViewVISIBLEViewGONE = 0;
        int modelOnlineViewGONEViewVISIBLE = 0;
        pacs.app.galmenix.com.expert.list.model.HHExpertInfo model = mModel;

        // Example: with a null model, every string is null and both flags are false. As a result
        // typeLabel is GONE, while mboundView6 and mboundView7 are VISIBLE with no status text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.todayReply
                    modelTodayReply = model.todayReply;
                    // read model.hasTodayReply
                    modelHasTodayReply = model.hasTodayReply;
                    // read model.online
                    modelOnline = model.online;
                    // read model.name
                    modelName = model.name;
                    // read model.hospital
                    modelHospital = model.hospital;
                    // read model.statusDesc
                    modelStatusDesc = model.statusDesc;
                    // read model.department
                    modelDepartment = model.department;
                    // read model.jobTitle
                    modelJobTitle = model.jobTitle;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHasTodayReply) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOnline) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read model.hasTodayReply ? View.VISIBLE : View.GONE
                modelHasTodayReplyViewVISIBLEViewGONE = ((modelHasTodayReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.online ? View.GONE : View.VISIBLE
                modelOnlineViewGONEViewVISIBLE = ((modelOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.department, modelDepartment);
            // The view named level shows model.hospital.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.level, modelHospital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
            // Both views share one visibility: hidden when online is true and shown when it is
            // false; mboundView7 also carries statusDesc.
            this.mboundView6.setVisibility(modelOnlineViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(modelOnlineViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelStatusDesc);
            // typeLabel is visible, showing the today-reply text, only when hasTodayReply is true.
            this.typeLabel.setVisibility(modelHasTodayReplyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, modelTodayReply);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.hasTodayReply is false
        flag 3 (0x8L): model.hasTodayReply is true
        flag 4 (0x10L): model.online is false
        flag 5 (0x20L): model.online is true
    flag mapping end*/
}
