/*
 * Concrete binding for the find-password screen. The constructor maps the root, the included
 * toolbar and five views into a seven-slot array, then invalidateAll marks both this binding and
 * the toolbar dirty. setViewModel registers five of the model's observables as local fields 1 to
 * 5, stores the model and requests a rebind. A change in any of those observables returns through
 * onFieldChange and sets the same single dirty bit. executeBindings writes every value to the
 * views, installs text watchers that copy typed text back into the phone, code and password
 * fields, and then runs the toolbar's bindings.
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
 * Binds activity_hhfind_password to its HHFindPasswordViewModel. Every observable of the view model is a local field; a
 * change of any of them, or a new view model, rebinds the whole layout. Text inputs write back
 * into their ObservableField.
 */
public class ActivityHhfindPasswordBindingImpl extends ActivityHhfindPasswordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The seven slots match the array size passed to mapBindings. Slot 0 (the root) includes
    // hh_system_bind_toolbar_layout, whose binding lands in slot 1, and slots 2 to 6 are the bound
    // views.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"hh_system_bind_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.hh_system_bind_toolbar_layout});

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
  public final android.widget.Button mboundView6;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public ActivityHhfindPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityHhfindPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local fields are reserved, and setViewModel fills slots 1 to 5.
    super(bindingComponent, root, 6
      , (HhSystemBindToolbarLayoutBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.Button) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.EditText) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.Button) bindings[6];
    this.mboundView6.setTag(null);

    // Registers the toolbar binding as a child of this binding, so that its rebinds are scheduled
    // through this one.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The included toolbar is invalidated as well, because its views are bound by its own binding
    // and not by this one.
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
    // The binding counts as pending while either this binding's flags or the toolbar binding still
    // have work.
    return toolbarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.user.viewModel.HHFindPasswordViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHFindPasswordViewModel viewModel) {
    // Registering before the model is stored moves each listener from the old model's observable
    // to the new one; with a null model every slot is unregistered.
    updateRegistration(1, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.phone));
    updateRegistration(2, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.smsCode));
    updateRegistration(3, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.newPassword));
    updateRegistration(4, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.sendButtonText));
    updateRegistration(5, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.sendEnabled));
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 1 to 5 are the observables registered in setViewModel; any of them sets the one dirty
    // bit, so a single changed field re-applies every view.
    if (localFieldId >= 1) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private static CharSequence toText(Object value) {
    // Example: an Integer 60 becomes "60", a String passes through unchanged and null stays null.
    return value == null ? null : value instanceof CharSequence ? (CharSequence) value : value.toString();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.user.viewModel.HHFindPasswordViewModel vm = mViewModel;
    // Nothing is written unless the bit is set and a model exists; with a null model the five
    // views keep their current content.
    if ((dirtyFlags & 0x1L) != 0 && vm != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toText(vm.phone.get()));
      final androidx.databinding.ObservableField field2 = vm.phone;
      // Each keystroke copies the text into the field, and that field's listener from setViewModel
      // then marks the binding dirty and schedules another pass. setTextWatcher replaces the
      // watcher from the last pass rather than adding another one.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, s -> field2.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toText(vm.smsCode.get()));
      final androidx.databinding.ObservableField field3 = vm.smsCode;
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, s -> field3.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toText(vm.sendButtonText.get()));
      // sendEnabled decides whether the send-code button accepts clicks, while sendButtonText
      // supplies its label.
      this.mboundView4.setEnabled(vm.sendEnabled.get());
      this.mboundView4.setOnClickListener(vm.sendCodeClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toText(vm.newPassword.get()));
      final androidx.databinding.ObservableField field5 = vm.newPassword;
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, s -> field5.set(s.toString()), null);
      this.mboundView6.setOnClickListener(vm.submitClickListener);
    }
    // This runs after this binding's own views and regardless of the dirty bit, so any pending
    // toolbar changes are applied on every pass.
    executeBindingsOn(toolbarBinding);
  }
}
