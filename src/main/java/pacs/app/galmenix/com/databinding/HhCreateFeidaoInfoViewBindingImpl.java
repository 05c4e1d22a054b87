/*
 * Copies HHFeidaoInfoViewModel state into the date text and the two radio buttons. Calls to
 * setViewModel, and changes in any of the three observed fields, set a single dirty bit and
 * request a rebind. executeBindings then clears the bit, re-registers the observables in slots 0
 * to 2, and pushes their values and the two click listeners to the views. The flag is read and
 * written only under the instance lock, because setters, observer callbacks and the binding pass
 * all touch it.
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
 * Applies the variables of hh_create_feidao_info_view to its views (see executeBindings).
 */
public class HhCreateFeidaoInfoViewBindingImpl extends HhCreateFeidaoInfoViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The values are indexes into the array returned by mapBindings. Index 0 is kept for the root
    // LinearLayout, so these views take 1 to 3.
    sViewsWithIds.put(R.id.agree, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.disagree, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * One bit, 1L, stands for every binding. The starting value -1L sets all bits until the
   * constructor's invalidateAll narrows it to 1L.
   */
  private long mDirtyFlags = -1L;

  public HhCreateFeidaoInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhCreateFeidaoInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields, matching registration slots 0, 1 and 2.
    super(bindingComponent, root, 3
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RadioButton) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared so that setRootTag can store this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass without waiting for a setter call.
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
    // Only the viewModel id is handled here. Any other id returns false, so the caller knows the
    // value was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR-ing keeps a pending flag set instead of overwriting it. Listeners are notified before
      // the rebind is scheduled.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 2 are dateField, agreed and disagreed. Returning true makes the base class
    // request a rebind. For example, agreed.set(true) fires slot 1, sets bit 1L, and the next pass
    // checks agree.
    if (localFieldId >= 0 && localFieldId < 3) {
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
      // The flag is cleared before the model is read, so a change that arrives during this pass
      // sets the bit again instead of being lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.dateField : null;
    // Each updateRegistration moves the slot's listener to the current model's field. When the
    // model is null, it drops the listener, so a replaced model stops driving these views.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableBoolean o1_ = viewModel != null ? viewModel.agreed : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableBoolean o2_ = viewModel != null ? viewModel.disagreed : null;
    updateRegistration(2, o2_);
    // With a null model or field, the date gets null text and both buttons get false.
    BindingText.setText(this.date, o0_ != null ? o0_.get() : null);
    BindingText.setChecked(this.agree, o1_ != null && o1_.get());
    BindingText.setChecked(this.disagree, o2_ != null && o2_.get());
    // A tap then runs the model's agreeClick or disagreeClick. A null model leaves both buttons
    // with no listener.
    this.agree.setOnClickListener(viewModel != null ? viewModel.agreeClick : null);
    this.disagree.setOnClickListener(viewModel != null ? viewModel.disagreeClick : null);
  }
}
