/*
 * Keeps the views of activity_hhuser_registe in step with an HHRegisterViewModel and nests the
 * binding of its included toolbar layout. setViewModel registers the model's observables in local
 * slots 1 to 11, stores the model and requests a rebind; a later change in any slot only sets the
 * single dirty bit. executeBindings then copies text, enabled state, click listeners and progress
 * visibility from the model into fixed views, and finally runs the included toolbar binding. Once
 * constructed, the dirty bit is only read or written under the instance lock.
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
 * Binds activity_hhuser_registe to its HHRegisterViewModel. Every observable of the view model is a local field; a
 * change of any of them, or a new view model, rebinds the whole layout. Text inputs write back
 * into their ObservableField.
 */
public class ActivityHhuserRegisteBindingImpl extends ActivityHhuserRegisteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen view slots; slot 0, the root, holds one include of hh_system_bind_toolbar_layout,
    // whose binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"hh_system_bind_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.hh_system_bind_toolbar_layout});

    // Left empty: every bound view is found through its binding tag rather than by an id.
    sViewsWithIds = new SparseIntArray();

  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.EditText mboundView2;
  @NonNull
  public final android.widget.EditText mboundView3;
  @NonNull
  public final android.widget.Button mboundView4;
  @NonNull
  public final android.widget.EditText mboundView5;
  @NonNull
  public final android.widget.EditText mboundView6;
  @NonNull
  public final android.widget.TextView mboundView7;
  @NonNull
  public final android.widget.TextView mboundView8;
  @NonNull
  public final android.widget.TextView mboundView9;
  @NonNull
  public final android.widget.TextView mboundView10;
  @NonNull
  public final android.widget.Button mboundView11;
  @NonNull
  public final android.widget.TextView mboundView12;
  @NonNull
  public final android.widget.TextView mboundView13;
  @NonNull
  public final android.widget.ProgressBar mboundView14;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public ActivityHhuserRegisteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityHhuserRegisteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Twelve local field slots, indices 0 to 11; setViewModel uses 1 to 11, and slot 0 stays
    // empty.
    super(bindingComponent, root, 12
      , (HhSystemBindToolbarLayoutBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag drops the binding marker that mapBindings read, leaving the view's tag free
    // for other use.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.Button) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.EditText) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.EditText) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.Button) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.ProgressBar) bindings[14];
    this.mboundView14.setTag(null);

    // Registers the toolbar binding as a child so its rebind requests go through this binding.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    // Overwrites the initial -1 with the single bit in use and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The included toolbar is invalidated too, so both refresh on the next pass.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.user.viewModel.HHRegisterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHRegisterViewModel viewModel) {
    // A null view model passes null for every slot, which drops the listener on the previous
    // model's observables; the slot numbers here are the ones onFieldChange accepts.
    updateRegistration(1, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.phone));
    updateRegistration(2, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.smsCode));
    updateRegistration(3, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.newPassword));
    updateRegistration(4, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.sendButtonText));
    updateRegistration(5, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.sendEnabled));
    updateRegistration(6, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.name));
    updateRegistration(7, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.hospitalName));
    updateRegistration(8, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.deptName));
    updateRegistration(9, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.titleName));
    updateRegistration(10, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.standardDeptName));
    updateRegistration(11, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.loading));
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of the viewModel property, declared @Bindable on the base class, learn of the
    // new value.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar binding uses the same lifecycle owner.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any slot from 1 up marks the layout dirty. There is no per-field bit, so a single change in,
    // say, smsCode rebinds every view.
    if (localFieldId >= 1) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private static CharSequence toText(Object value) {
    // null stays null, a CharSequence such as a String is passed as is, and any other value, for
    // example an Integer 5, becomes "5".
    return value == null ? null : value instanceof CharSequence ? (CharSequence) value : value.toString();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change arriving during the pass sets
      // the bit again and causes another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.user.viewModel.HHRegisterViewModel vm = mViewModel;
    // With a null view model nothing below runs, so the views keep whatever they last showed.
    if ((dirtyFlags & 0x1L) != 0 && vm != null) {
      // TextViewBindingAdapter.setText skips text equal to what the view already shows, so the
      // write-back from the watcher does not reset the view or loop.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toText(vm.phone.get()));
      final androidx.databinding.ObservableField field2 = vm.phone;
      // Each rebind installs an after-text watcher that copies typed text into the field;
      // TextViewBindingAdapter replaces the previously tracked watcher rather than adding another.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, s -> field2.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toText(vm.smsCode.get()));
      final androidx.databinding.ObservableField field3 = vm.smsCode;
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, s -> field3.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toText(vm.sendButtonText.get()));
      // The label, enabled state and listener of the send button all come from the model on every
      // pass.
      this.mboundView4.setEnabled(vm.sendEnabled.get());
      this.mboundView4.setOnClickListener(vm.sendCodeClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toText(vm.newPassword.get()));
      final androidx.databinding.ObservableField field5 = vm.newPassword;
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, s -> field5.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, toText(vm.name.get()));
      final androidx.databinding.ObservableField field6 = vm.name;
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, s -> field6.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, toText(vm.hospitalName.get()));
      this.mboundView7.setOnClickListener(vm.hospitalClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, toText(vm.deptName.get()));
      this.mboundView8.setOnClickListener(vm.departClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, toText(vm.titleName.get()));
      this.mboundView9.setOnClickListener(vm.titleClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, toText(vm.standardDeptName.get()));
      this.mboundView10.setOnClickListener(vm.orientationClickListener);
      this.mboundView11.setOnClickListener(vm.submitClickListener2);
      // loading drives two views in opposite directions: true disables submit and shows the
      // progress bar, while false enables submit and removes the bar with GONE.
      this.mboundView11.setEnabled(!vm.loading.get());
      this.mboundView12.setOnClickListener(vm.protocolClickListener);
      this.mboundView13.setOnClickListener(vm.privacyClickListener);
      this.mboundView14.setVisibility(vm.loading.get() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // Runs outside the null check, so the toolbar binding is executed even when no view model is
    // set.
    executeBindingsOn(toolbarBinding);
  }
}
