/*
 * Connects an HHPatientInfoViewModel to the patient-info form: five views are found by id, plus
 * the root LinearLayout. Setting the view model, or a change in any of its six observables, sets
 * the single dirty bit and asks for a rebind. executeBindings then clears the bit, re-registers
 * the observables under local ids 0 to 5, and copies title, name, age, hint, the two checked
 * states and the two click listeners onto the views. The name and age EditTexts are also handed to
 * BindingText.watchText with suppliers that read mPatientViewModel when called, not at
 * construction.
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
 * Applies the variables of hh_create_patient_info to its views (see executeBindings).
 */
public class HhCreatePatientInfoBindingImpl extends HhCreatePatientInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values 1 to 5 are the slots in the bindings array that mapBindings fills. Slot 0 is the root
    // layout, which is why the array is asked for 6 entries.
    sViewsWithIds.put(R.id.age, 1);
    sViewsWithIds.put(R.id.female, 2);
    sViewsWithIds.put(R.id.male, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.title, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Only bit 1 is used. Starting at -1, with every bit set, makes hasPendingBindings report true
   * even before the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public HhCreatePatientInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HhCreatePatientInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 passed here is the number of local observable slots. It matches the six
    // updateRegistration ids 0 to 5 in executeBindings and the range checked in onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.EditText) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings read on the root before setRootTag stores this binding
    // there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    BindingText.watchText(this.name, () -> mPatientViewModel == null ? null : mPatientViewModel.name);
    BindingText.watchText(this.age, () -> mPatientViewModel == null ? null : mPatientViewModel.age);
    // Marks everything dirty and schedules the first executeBindings, so the views get the view
    // model's values, or their null defaults, without a caller asking.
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
    if (BR.patientViewModel == variableId) {
      setPatientViewModel((pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPatientViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel patientViewModel) {
    this.mPatientViewModel = patientViewModel;
    synchronized(this) {
      // The field is assigned before the bit is raised, so the rebind that follows reads the new
      // model. A null model leaves every view at its empty default.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.patientViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any of the six registered observables (title, name, age, male, female, hint in slots 0 to 5)
    // maps to the one dirty bit, so any change redraws the whole form.
    if (localFieldId >= 0 && localFieldId < 6) {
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
      // Clearing the flags before reading the model lets a change that arrives during this pass
      // mark the binding dirty again instead of being lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel patientViewModel = mPatientViewModel;
    androidx.databinding.ObservableField o0_ = patientViewModel != null ? patientViewModel.title : null;
    // updateRegistration drops the listener on whatever observable held slot 0 before and listens
    // to the new one, so swapping view models stops updates from the old model.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = patientViewModel != null ? patientViewModel.name : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableField o2_ = patientViewModel != null ? patientViewModel.age : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableBoolean o3_ = patientViewModel != null ? patientViewModel.male : null;
    updateRegistration(3, o3_);
    androidx.databinding.ObservableBoolean o4_ = patientViewModel != null ? patientViewModel.female : null;
    updateRegistration(4, o4_);
    updateRegistration(5, patientViewModel != null ? patientViewModel.hint : null);
    // The hint is read straight from the model and passed through String.valueOf, so whatever
    // object hint holds is shown by its string form. A null model or a null hint value clears the
    // hint.
    this.name.setHint(patientViewModel != null && patientViewModel.hint.get() != null ? String.valueOf(patientViewModel.hint.get()) : null);
    BindingText.setText(this.title, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.name, o1_ != null ? o1_.get() : null);
    BindingText.setText(this.age, o2_ != null ? o2_.get() : null);
    // A missing view model or observable unchecks both radio buttons rather than leaving an
    // earlier state in place.
    BindingText.setChecked(this.male, o3_ != null && o3_.get());
    BindingText.setChecked(this.female, o4_ != null && o4_.get());
    this.male.setOnClickListener(patientViewModel != null ? patientViewModel.maleListener : null);
    this.female.setOnClickListener(patientViewModel != null ? patientViewModel.femaleListener : null);
  }
}
