/*
 * Keeps hh_create_gene_info and an HHGeneViewModel in step in both directions. From model to view,
 * ten observable fields are registered in slots 0 to 9. Any change to them, or a new model from
 * setViewModel, sets the single dirty bit, and executeBindings then rewrites every input, tip,
 * checked state and click listener. From view to model, the constructor attaches text watchers to
 * the four inputs, and each watcher looks up its target field from the current mViewModel when it
 * runs. All dirty-flag access goes through the instance lock.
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
 * Applies the variables of hh_create_gene_info to its views (see executeBindings).
 */
public class HhCreateGeneInfoBindingImpl extends HhCreateGeneInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 10 follow the order of the base constructor's parameters. Index 0 is the root.
    sViewsWithIds.put(R.id.blood_serial, 1);
    sViewsWithIds.put(R.id.blood_tip, 2);
    sViewsWithIds.put(R.id.organ_region, 3);
    sViewsWithIds.put(R.id.parafifn, 4);
    sViewsWithIds.put(R.id.puncture, 5);
    sViewsWithIds.put(R.id.puncture_tip, 6);
    sViewsWithIds.put(R.id.section, 7);
    sViewsWithIds.put(R.id.section_tip, 8);
    sViewsWithIds.put(R.id.serial_region, 9);
    sViewsWithIds.put(R.id.slice_serial, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * One bit for all bindings. It starts as all ones until invalidateAll sets it to 1L.
   */
  private long mDirtyFlags = -1L;

  public HhCreateGeneInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private HhCreateGeneInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 local fields, one for each updateRegistration slot from 0 to 9.
    super(bindingComponent, root, 10
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[10]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The lambdas read mViewModel each time they run instead of capturing it now. So the watchers
    // follow a model set later and yield null while no model is set.
    BindingText.watchText(this.serialRegion, () -> mViewModel == null ? null : mViewModel.serialRegion);
    BindingText.watchText(this.sliceSerial, () -> mViewModel == null ? null : mViewModel.sliceSerial);
    BindingText.watchText(this.bloodSerial, () -> mViewModel == null ? null : mViewModel.bloodSerial);
    BindingText.watchText(this.organRegion, () -> mViewModel == null ? null : mViewModel.organRegion);
    // Schedules the first pass once all views and watchers are in place.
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
    // Slots 0 to 9 cover every observed field. For example, a change to punctureTip arrives as
    // slot 8 and leads to a full pass, because all slots share bit 1L.
    if (localFieldId >= 0 && localFieldId < 10) {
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
      // Cleared before the model is read, so changes during the pass mark the binding dirty again.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.serialRegion : null;
    // Ties future changes of serialRegion to slot 0. With a null model, the slot's listener is
    // dropped instead.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = viewModel != null ? viewModel.sliceSerial : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableField o2_ = viewModel != null ? viewModel.bloodSerial : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableField o3_ = viewModel != null ? viewModel.organRegion : null;
    updateRegistration(3, o3_);
    androidx.databinding.ObservableBoolean o4_ = viewModel != null ? viewModel.parafifnChecked : null;
    updateRegistration(4, o4_);
    androidx.databinding.ObservableBoolean o5_ = viewModel != null ? viewModel.punctureChecked : null;
    updateRegistration(5, o5_);
    androidx.databinding.ObservableBoolean o6_ = viewModel != null ? viewModel.sectionChecked : null;
    updateRegistration(6, o6_);
    androidx.databinding.ObservableField o7_ = viewModel != null ? viewModel.sectionTip : null;
    updateRegistration(7, o7_);
    androidx.databinding.ObservableField o8_ = viewModel != null ? viewModel.punctureTip : null;
    updateRegistration(8, o8_);
    androidx.databinding.ObservableField o9_ = viewModel != null ? viewModel.bloodTip : null;
    updateRegistration(9, o9_);
    // Values are read at this moment. With no model, texts are null and checks are false.
    BindingText.setText(this.serialRegion, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.sliceSerial, o1_ != null ? o1_.get() : null);
    BindingText.setText(this.bloodSerial, o2_ != null ? o2_.get() : null);
    BindingText.setText(this.organRegion, o3_ != null ? o3_.get() : null);
    BindingText.setChecked(this.parafifn, o4_ != null && o4_.get());
    BindingText.setChecked(this.puncture, o5_ != null && o5_.get());
    BindingText.setChecked(this.section, o6_ != null && o6_.get());
    BindingText.setText(this.sectionTip, o7_ != null ? o7_.get() : null);
    BindingText.setText(this.punctureTip, o8_ != null ? o8_.get() : null);
    BindingText.setText(this.bloodTip, o9_ != null ? o9_.get() : null);
    // Only the three radio buttons get click listeners. The inputs and tips get none here.
    this.parafifn.setOnClickListener(viewModel != null ? viewModel.parafifnClick : null);
    this.puncture.setOnClickListener(viewModel != null ? viewModel.punctureClick : null);
    this.section.setOnClickListener(viewModel != null ? viewModel.sectionClick : null);
  }
}
