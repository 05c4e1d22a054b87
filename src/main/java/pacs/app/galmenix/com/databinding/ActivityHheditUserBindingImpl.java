/*
 * Maps the fields of an HHEditViewModel onto the edit form. Hospital, title and standard
 * department are texts with click handlers; department, introduction and specialty are inputs. The
 * seven observables are registered when the view model is set, not on each pass. executeBindings
 * rewrites text, listeners, the focus flag and the watchers in one pass and ends by running the
 * included toolbar binding. That toolbar binding is also invalidated, checked for pending work and
 * given the lifecycle owner together with this one.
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
 * Binds activity_hhedit_user to its HHEditViewModel. Every observable of the view model is a local field; a
 * change of any of them, or a new view model, rebinds the whole layout. Text inputs write back
 * into their ObservableField.
 */
public class ActivityHheditUserBindingImpl extends ActivityHheditUserBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight binding slots; the toolbar layout included in the root (slot 0) is bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"hh_system_bind_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.hh_system_bind_toolbar_layout});

    // Views with ids: first_input is 3, third_input is 6 and second_input is 7; slots 2, 4 and 5
    // hold the bound text views without ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_input, 3);
    sViewsWithIds.put(R.id.third_input, 6);
    sViewsWithIds.put(R.id.second_input, 7);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView4;
  @NonNull
  public final android.widget.TextView mboundView5;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public ActivityHheditUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityHheditUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Note the order: bindings[7] is secondInput and bindings[6] is thirdInput, following the ids
    // above.
    super(bindingComponent, root, 8
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[6]
      , (HhSystemBindToolbarLayoutBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);

    // Marks the toolbar binding as contained in this one, so it is executed through this binding
    // rather than on its own.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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
    // Pending work in the toolbar counts too, even when this layout has none.
    return toolbarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.user.viewModel.HHEditViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHEditViewModel viewModel) {
    // Each observable gets its own slot, 1 to 7. Passing null drops the listener from a previous
    // view model, so replacing the view model moves observation over.
    updateRegistration(1, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.hospital));
    updateRegistration(2, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.department));
    updateRegistration(3, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.title));
    updateRegistration(4, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.standardDeptName));
    updateRegistration(5, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.introduction));
    updateRegistration(6, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.departPending));
    updateRegistration(7, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.specialty));
    // Stored after registering; the dirty bit then makes the next pass rebind every view.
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
    // Any of slots 1 to 7 triggers the same full rebind; there is no per-field bit.
    if (localFieldId >= 1) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private static CharSequence toText(Object value) {
    // null stays null, text passes through, and anything else uses toString; for example, an
    // Integer 12 gives "12".
    return value == null ? null : value instanceof CharSequence ? (CharSequence) value : value.toString();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Read and cleared together under the lock, so a change during the pass is kept for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.user.viewModel.HHEditViewModel vm = mViewModel;
    // With a null view model the views are left as they were, and only the toolbar is rebound.
    if ((dirtyFlags & 0x1L) != 0 && vm != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toText(vm.hospital.get()));
      this.mboundView2.setOnClickListener(vm.hospitalClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, toText(vm.department.get()));
      final androidx.databinding.ObservableField field3 = vm.department;
      // The watcher's onChanged copies the current text into vm.department. TextViewBindingAdapter
      // replaces the watcher set on the previous pass, so only one is attached.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, s -> field3.set(s.toString()), null);
      this.firstInput.setOnClickListener(vm.departClickListener);
      // firstInput takes touch focus only while departPending is true; otherwise taps are handled
      // as clicks by departClickListener.
      this.firstInput.setFocusableInTouchMode(vm.departPending.get());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toText(vm.title.get()));
      this.mboundView4.setOnClickListener(vm.titleClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toText(vm.standardDeptName.get()));
      this.mboundView5.setOnClickListener(vm.orientationClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, toText(vm.introduction.get()));
      final androidx.databinding.ObservableField field7 = vm.introduction;
      // The same write-back applies to the introduction field, which is bound to secondInput.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, s -> field7.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, toText(vm.specialty.get()));
      final androidx.databinding.ObservableField field6 = vm.specialty;
      // specialty is bound to thirdInput, the view with the third_input id.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, s -> field6.set(s.toString()), null);
    }
    // Runs on every pass, whether or not this layout was dirty.
    executeBindingsOn(toolbarBinding);
  }
}
