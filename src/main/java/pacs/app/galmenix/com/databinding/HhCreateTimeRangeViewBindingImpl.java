/*
 * Keeps the date, start and end TextViews of hh_create_time_range_view in step with an
 * HHTimeRangeVM. Calling setViewModel, or a change in one of the model's three observable text
 * fields, sets a single dirty bit and asks for a rebind. executeBindings then clears the bit and
 * re-registers listeners on dateText, startText and endText of the current model. It copies their
 * values into the views and installs the model's three click listeners. The dirty bit is read and
 * written under the binding's lock, because setters, field listeners and the binding pass all
 * touch it.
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
 * Applies the variables of hh_create_time_range_view to its views (see executeBindings).
 */
public class HhCreateTimeRangeViewBindingImpl extends HhCreateTimeRangeViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots of the array that mapBindings fills, with slot 0 holding the root.
    // The constructor's casts read slots 1, 2 and 3 as date, end and start, so the numbers here
    // and the casts there must agree.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date, 1);
    sViewsWithIds.put(R.id.end, 2);
    sViewsWithIds.put(R.id.start, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to the one bit this
   * binding uses. Any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public HhCreateTimeRangeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three id-mapped TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhCreateTimeRangeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the local field count, one for each observable registered in executeBindings under ids
    // 0, 1 and 2.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the layout dirty so that the first rebind fills the views even before a view model is
    // set.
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
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 2 are the registrations for dateText, startText and endText. Any other id belongs
    // to no field of this binding, so it returns false and causes no rebind.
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
      // The bit is cleared before the model is read. A change that arrives during this pass then
      // sets it again and schedules another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.dateText : null;
    // Registering on every pass moves the listener to the current model's field. Passing null when
    // there is no model drops the listener on the old field.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = viewModel != null ? viewModel.startText : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableField o2_ = viewModel != null ? viewModel.endText : null;
    updateRegistration(2, o2_);
    BindingText.setText(this.date, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.start, o1_ != null ? o1_.get() : null);
    BindingText.setText(this.end, o2_ != null ? o2_.get() : null);
    // With no view model each listener is set to null, which removes any click handler installed
    // on an earlier pass.
    this.date.setOnClickListener(viewModel != null ? viewModel.dateClickListener : null);
    this.start.setOnClickListener(viewModel != null ? viewModel.startClickListener : null);
    this.end.setOnClickListener(viewModel != null ? viewModel.endClickListener : null);
  }
}
