/*
 * Concrete binding for the evaluation layout. The constructor maps the root and six views into a
 * seven-slot array, then invalidateAll marks everything dirty and requests a rebind. setViewModel
 * stores the model, sets the single dirty bit and requests a rebind. executeBindings re-registers
 * ratingText and hasRating as local fields 0 and 1, so a change in either comes back through
 * onFieldChange as another rebind. One dirty bit covers every expression, so any change re-applies
 * all four bound views.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;

/**
 * Applies the variables of activity_hhevaluation to its views (see executeBindings).
 */
public class ActivityHhevaluationBindingImpl extends ActivityHhevaluationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the array returned by mapBindings; slot 0 is the root LinearLayout, so
    // the ids use 1 to 6 and the array size passed is 7.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.hint, 2);
    sViewsWithIds.put(R.id.rating_bar, 3);
    sViewsWithIds.put(R.id.rating_text, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.submit, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to bit 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityHhevaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHhevaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.Button) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.consultation.evaluation.HHEvaViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.evaluation.HHEvaViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0 and 1 are the ratingText field and the hasRating boolean registered in
    // executeBindings; any other id returns false and changes nothing.
    if (localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the model is read, so a change that arrives during this pass
      // sets the bit again and schedules another pass.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.evaluation.HHEvaViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o1_ = viewModel != null ? viewModel.ratingText : null;
    // Registering the current field, or null, removes the listener from a previous model's field
    // in slot 0.
    updateRegistration(0, o1_);
    androidx.databinding.ObservableBoolean o2_ = viewModel != null ? viewModel.hasRating : null;
    updateRegistration(1, o2_);
    BindingText.setText(this.hint, viewModel != null ? viewModel.hint : null);
    BindingText.setText(this.ratingText, o1_ != null ? o1_.get() : null);
    // A null model or a null hasRating evaluates to false here.
    BindingText.setVisible(this.recyclerView, o2_ != null && o2_.get());
    this.submit.setOnClickListener(viewModel != null ? viewModel.clickListener : null);
  }
}
