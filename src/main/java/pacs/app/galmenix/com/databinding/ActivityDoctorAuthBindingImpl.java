/*
 * Keeps the doctor authentication form in sync with a DoctorAuthVM in both directions.
 * Construction maps the inflated tree into twelve slots, links the included toolbar and starts a
 * full rebind. After that, changes to the view model or to its idCard and name fields set bits in
 * mDirtyFlags through onFieldChange, and executeBindings uses those bits to push click listeners
 * and text into the views. Typing in either input runs an inverse listener that writes the text
 * back into the matching ObservableField, and invalidation, pending checks, lifecycle owner and
 * execution are all forwarded to the toolbar binding.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDoctorAuthBindingImpl extends ActivityDoctorAuthBinding  {

  /**
   * Twelve slots. Slot 1, the inner RelativeLayout, includes hh_system_bind_toolbar_layout, and
   * that layout's binding lands in slot 6, which the constructor passes as toolbar.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
        new String[] {"hh_system_bind_toolbar_layout"},
        new int[] {6},
        new int[] {pacs.app.galmenix.com.R.layout.hh_system_bind_toolbar_layout});
    // Views found by resource id fill slots 7 to 11: doctor_license 7, doctor_license_list 8,
    // doctor_card 9, doctor_card_list 10, save 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(pacs.app.galmenix.com.R.id.doctor_license, 7);
    sViewsWithIds.put(pacs.app.galmenix.com.R.id.doctor_license_list, 8);
    sViewsWithIds.put(pacs.app.galmenix.com.R.id.doctor_card, 9);
    sViewsWithIds.put(pacs.app.galmenix.com.R.id.doctor_card_list, 10);
    sViewsWithIds.put(pacs.app.galmenix.com.R.id.save, 11);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  /**
   * Slot 1, the RelativeLayout that holds the included toolbar, next to slot 0, the layout root;
   * the base class has fields for neither of them.
   */
  @NonNull
  public final android.widget.RelativeLayout mboundView1;

  public ActivityDoctorAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns the twelve-slot array that the next constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActivityDoctorAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots used by updateRegistration and onFieldChange: 0 toolbar,
    // 1 idCard, 2 name, 3 view model.
    super(bindingComponent, root, 4
      , (android.widget.Button) bindings[5]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.Button) bindings[4]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[2]
      , (android.widget.Button) bindings[11]
      , (pacs.app.galmenix.com.databinding.HhSystemBindToolbarLayoutBinding) bindings[6]
      );
    // Only slots 0 to 5 have their tags cleared once located; the id-matched slots 7 to 11 and the
    // included toolbar keep theirs.
    this.cardDemoButton.setTag(null);
    this.licenseDemoButton.setTag(null);
    this.idCardInput.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.nameInput.setTag(null);
    // Links the toolbar binding to this one as its container before the root tag is set and the
    // first full rebind is requested.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask in executeBindings, so a full invalidation refreshes
        // listeners and text. It is also the only bit under which the text watchers are installed.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the same lock the writers use; the toolbar is asked only after
      // that lock is released.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Cases match the slots given to updateRegistration; an unknown localFieldId returns false, so
    // no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((pacs.app.galmenix.com.databinding.HhSystemBindToolbarLayoutBinding) variable, fieldId);
      case 1 :
        return onChangeViewModelIdCard((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
      case 2 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
      case 3 :
        return onChangeViewModel((pacs.app.galmenix.com.user.viewModel.DoctorAuthVM) variable, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(pacs.app.galmenix.com.databinding.HhSystemBindToolbarLayoutBinding Toolbar, int fieldId) {
    // Bit 0x1 appears in none of executeBindings' masks, so a toolbar change only triggers a pass
    // in which the toolbar's own bindings run.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIdCard(androidx.databinding.ObservableField<java.lang.String> ViewModelIdCard, int fieldId) {
    // Bit 0x2 matches only mask 0x1a, so a changed idCard rewrites idCardInput's text and nothing
    // else.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    // Bit 0x4 matches only mask 0x1c, so only nameInput's text is refreshed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModel(pacs.app.galmenix.com.user.viewModel.DoctorAuthVM ViewModel, int fieldId) {
    // Bit 0x8 matches 0x18, 0x1a and 0x1c, so listeners and both texts refresh, but the watchers,
    // tied to 0x10 alone, are left in place.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the variable id this binding uses for viewModel; any other id returns false, so a
    // caller can tell the variable does not belong here.
    if (13 == variableId) {
      setViewModel((pacs.app.galmenix.com.user.viewModel.DoctorAuthVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.user.viewModel.DoctorAuthVM ViewModel) {
    // Moves the slot-3 observer from the old model to the new one, or drops it for null, before
    // the field is replaced.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a change that arrives during this pass sets fresh bits
      // and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nameGet = null;
    java.lang.String idCardGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelIdCard = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
    android.view.View.OnClickListener viewModelOnCardDemoClick = null;
    android.view.View.OnClickListener viewModelOnLicenseDemoClick = null;
    pacs.app.galmenix.com.user.viewModel.DoctorAuthVM viewModel = mViewModel;

    // With a null viewModel, both listeners stay null and are applied below, which removes any
    // earlier click handlers.
    if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
          // read viewModel.onCardDemoClick
          viewModelOnCardDemoClick = viewModel.getOnCardDemoClick();
          // read viewModel.onLicenseDemoClick
          viewModelOnLicenseDemoClick = viewModel.getOnLicenseDemoClick();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.idCard
          viewModelIdCard = viewModel.getIdCard();
        }

        // This runs even when viewModelIdCard is null, so an observer left on a previous model's
        // field is released. With a null field, idCardGet stays null and that null is what gets
        // written into the input.
        updateRegistration(1, viewModelIdCard);


        if (viewModelIdCard != null) {
          // read viewModel.idCard.get()
          idCardGet = viewModelIdCard.get();
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
        }

        updateRegistration(2, viewModelName);


        if (viewModelName != null) {
          // read viewModel.name.get()
          nameGet = viewModelName.get();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.cardDemoButton.setOnClickListener(viewModelOnCardDemoClick);
      this.licenseDemoButton.setOnClickListener(viewModelOnLicenseDemoClick);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardInput, idCardGet);
    }
    // After typing in nameInput only 0x4 is set, so this test fails and the watchers are not
    // installed again on each change.
    if ((dirtyFlags & 0x10L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, nameGet);
    }
    // Runs the toolbar's pending bindings in the same pass, after this binding's own views are
    // updated.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // Listener Stubs
  public androidx.databinding.InverseBindingListener idCardListener = new androidx.databinding.InverseBindingListener() {
    // Runs when idCardInput's text changes through the watcher installed in executeBindings. The
    // text is copied into viewModel.idCard only when both the model and the field exist, and is
    // dropped otherwise. The set notifies onChangeViewModelIdCard, which sets bit 0x2 and
    // schedules a setText on the same input.
    @Override
    public void onChange() {
      // Inverse of viewModel.idCard.get()
      //         is viewModel.idCard.set((java.lang.String) callbackArg_0)
      java.lang.String idCardGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCardInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      pacs.app.galmenix.com.user.viewModel.DoctorAuthVM viewModel = mViewModel;
      // viewModel.idCard != null
      boolean viewModelIdCardJavaLangObjectNull = false;
      // viewModel.idCard
      androidx.databinding.ObservableField<java.lang.String> viewModelIdCard = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelIdCard = viewModel.getIdCard();

        viewModelIdCardJavaLangObjectNull = (viewModelIdCard) != (null);
        if (viewModelIdCardJavaLangObjectNull) {




          viewModelIdCard.set(((java.lang.String) (idCardGet)));
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
    // The same round trip for nameInput and viewModel.name: the set marks bit 0x4, so only mask
    // 0x1c matches on the next pass.
    @Override
    public void onChange() {
      // Inverse of viewModel.name.get()
      //         is viewModel.name.set((java.lang.String) callbackArg_0)
      java.lang.String nameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      pacs.app.galmenix.com.user.viewModel.DoctorAuthVM viewModel = mViewModel;
      // viewModel.name != null
      boolean viewModelNameJavaLangObjectNull = false;
      // viewModel.name
      androidx.databinding.ObservableField<java.lang.String> viewModelName = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelName = viewModel.getName();

        viewModelNameJavaLangObjectNull = (viewModelName) != (null);
        if (viewModelNameJavaLangObjectNull) {




          viewModelName.set(((java.lang.String) (nameGet)));
        }
      }
    }
  };
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
