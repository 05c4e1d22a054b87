/*
 * Keeps the feedback screen's views in step with a FeedbackVM. A single dirty bit covers
 * everything: setting a view model, invalidateAll or a change of either observed field sets it.
 * executeBindings then clears it and rewrites the text, the thumbnail visibility and the camera
 * click listener from the current view model. Observation is re-pointed on every pass, so it
 * follows whichever view model is set.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView;
import pacs.app.galmenix.com.consultation.reply.feedback.FeedbackVM;

/**
 * Applies FeedbackVM to activity_hhconsulation_feedback: the text box (two-way), the camera
 * button, and the thumbnails, shown once images were added.
 */
public class ActivityHhconsulationFeedbackBindingImpl extends ActivityHhconsulationFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots in the bindings array: 0 is the root and 1 to 4 are the views found by these ids,
        // so mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.camera, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final ImageView mboundView4;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityHhconsulationFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHhconsulationFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 watches content and id 1 watches imagesPresent, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2, (Toolbar) bindings[1], (HHThumbnailView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView4 = (ImageView) bindings[4];
        setRootTag(root);
        // The supplier reads mViewModel each time it is called, so typed text goes to whichever
        // view model is current, or yields null while none is set.
        BindingText.watchText(this.mboundView3, () -> mViewModel == null ? null : (ObservableField) mViewModel.content);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FeedbackVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two registered observables mark the layout dirty; any other id is not handled
        // here.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the view model is read, so a change that arrives during this pass
            // sets the bit again and schedules another bind.
            mDirtyFlags = 0;
        }
        FeedbackVM viewModel = mViewModel;
        ObservableField<String> content = viewModel != null ? viewModel.content : null;
        updateRegistration(0, content);
        ObservableBoolean imagesPresent = viewModel != null ? viewModel.imagesPresent : null;
        updateRegistration(1, imagesPresent);
        BindingText.setText(this.mboundView3, content != null ? content.get() : null);
        // With no view model, or with imagesPresent false, the thumbnail strip is hidden.
        BindingText.setVisible(this.thumbnail, imagesPresent != null && imagesPresent.get());
        this.mboundView4.setOnClickListener(viewModel != null ? viewModel.clickListener : null);
    }
}
