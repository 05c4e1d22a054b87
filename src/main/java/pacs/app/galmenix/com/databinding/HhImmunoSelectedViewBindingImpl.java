/*
 * Fills the title, total price and selected count texts and the root's click listener from an
 * ImmunoSelectedViewModel. setViewModel, or a change in one of the three observables it
 * registered, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings then clears the
 * flags, re-reads every value and re-registers each observable under local index 0, 1 or 2. Flag
 * access is synchronized on the instance.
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
 * Applies the variables of hh_immuno_selected_view to its views (see executeBindings).
 */
public class HhImmunoSelectedViewBindingImpl extends HhImmunoSelectedViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The four TextViews carry ids, so mapBindings puts them in slots 1 to 4 of a 5-slot array;
    // slot 0 is the LinearLayout root, matched by its binding tag.
    sViewsWithIds.put(R.id.base_price_notify, 1);
    sViewsWithIds.put(R.id.selected_count, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.total_price, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Any nonzero value means a rebind is pending; after construction, only bit 0 is ever set.
   */
  private long mDirtyFlags = -1L;

  public HhImmunoSelectedViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HhImmunoSelectedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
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
      setViewModel((pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field id is not checked, so any change on local fields 0 to 2 marks the whole binding
    // dirty; one bit covers everything.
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
    // Flags are cleared without being tested first, so every call re-applies all values even when
    // nothing changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.title : null;
    updateRegistration(0, o0_);
    androidx.databinding.ObservableInt o1_ = viewModel != null ? viewModel.totalPrice : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableInt o2_ = viewModel != null ? viewModel.selectedCount : null;
    updateRegistration(2, o2_);
    // A null model clears the root's click listener, and each text also receives null.
    this.getRoot().setOnClickListener(viewModel != null ? viewModel.onClickListener : null);
    BindingText.setText(this.title, o0_ != null ? o0_.get() : null);
    // The integers are converted with String.valueOf, so a total price of 120 becomes "120"; a
    // missing observable passes null rather than "0".
    BindingText.setText(this.totalPrice, o1_ != null ? String.valueOf(o1_.get()) : null);
    BindingText.setText(this.selectedCount, o2_ != null ? String.valueOf(o2_.get()) : null);
  }
}
