/*
 * Keeps part of an HHGeneViewModel in step with hh_create_gene_simple_info. sliceSerial and
 * bloodSerial flow both ways, while sectionTip and bloodTip flow from model to view only. The
 * constructor attaches text watchers to the two inputs, and executeBindings registers the four
 * observables in slots 0 to 3 and writes their values. A change in any slot, or a new model, sets
 * the single dirty bit under the instance lock and leads to a full pass. Slot numbers differ from
 * HhCreateGeneInfoBindingImpl for the same field: sliceSerial is slot 0 here and slot 1 there.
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
 * Applies the variables of hh_create_gene_simple_info to its views (see executeBindings).
 */
public class HhCreateGeneSimpleInfoBindingImpl extends HhCreateGeneSimpleInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root. The four ids take 1 to 4, in the base constructor's parameter order.
    sViewsWithIds.put(R.id.blood_serial, 1);
    sViewsWithIds.put(R.id.blood_tip, 2);
    sViewsWithIds.put(R.id.slice_serial, 3);
    sViewsWithIds.put(R.id.section_tip, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * One bit for all bindings. It starts as all ones until invalidateAll sets it to 1L.
   */
  private long mDirtyFlags = -1L;

  public HhCreateGeneSimpleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HhCreateGeneSimpleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields, for slots 0 to 3.
    super(bindingComponent, root, 4
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The watchers look up mViewModel on each call, so they follow a model set later. Only these
    // two inputs write back.
    BindingText.watchText(this.sliceSerial, () -> mViewModel == null ? null : mViewModel.sliceSerial);
    BindingText.watchText(this.bloodSerial, () -> mViewModel == null ? null : mViewModel.bloodSerial);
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
    // Only viewModel is accepted. Other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps any pending flag. Listeners hear about viewModel before the rebind is requested.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 are sliceSerial, bloodSerial, sectionTip and bloodTip. For example, a set on
    // bloodTip fires slot 3, sets bit 1L, and the next pass rewrites all four views.
    if (localFieldId >= 0 && localFieldId < 4) {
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
      // Cleared first, so a change during the pass marks the binding dirty again.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.sliceSerial : null;
    // Each call moves the slot's listener to the current model's field, or removes it when the
    // model is null.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = viewModel != null ? viewModel.bloodSerial : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableField o2_ = viewModel != null ? viewModel.sectionTip : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableField o3_ = viewModel != null ? viewModel.bloodTip : null;
    updateRegistration(3, o3_);
    // With a null model, all four views get null text.
    BindingText.setText(this.sliceSerial, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.bloodSerial, o1_ != null ? o1_.get() : null);
    BindingText.setText(this.sectionTip, o2_ != null ? o2_.get() : null);
    BindingText.setText(this.bloodTip, o3_ != null ? o3_.get() : null);
  }
}
