/*
 * Keeps the login screen's two input boxes and its register button in step with an
 * HHLoginUserViewModel. setLoginModel and onFieldChange only raise bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock and pushes the
 * model's account and password text into the boxes. Typed text flows the other way through the two
 * InverseBindingListeners, which write into whichever model is current when the text changes.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.viewModel.HHLoginUserViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 root, 1 account, 2 password, 3 register (bound); 4 login, 5 find, 6 history.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_button, 4);
    sViewsWithIds.put(R.id.find_password_button, 5);
    sViewsWithIds.put(R.id.history_button, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  // Field 0 is loginModel.account, field 1 loginModel.password; 2 the variable itself.
  public long mDirtyFlags = -1L;

  /**
   * Reads mLoginModel at the moment of each change, so after a model swap the text goes into the
   * new model's account field; with no model the text is dropped.
   */
  private final InverseBindingListener accountInputAttrChanged = () -> {
    HHLoginUserViewModel model = mLoginModel;
    if (model != null) model.account.set(accountInput.getText().toString());
  };

  private final InverseBindingListener passwordInputAttrChanged = () -> {
    HHLoginUserViewModel model = mLoginModel;
    if (model != null) model.password.set(passwordInput.getText().toString());
  };

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the four bound views plus the three id-only views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed, the account and password ObservableFields.
    super(bindingComponent, root, 2
      , (android.widget.EditText) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.Button) bindings[6]
      , (android.widget.Button) bindings[4]
      , (android.widget.EditText) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.accountInput.setTag(null);
    this.passwordInput.setTag(null);
    this.registerButton.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills both boxes and installs the
    // listener and watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x7L;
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
    if (BR.loginModel == variableId) {
      setLoginModel((HHLoginUserViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLoginModel(@Nullable HHLoginUserViewModel loginModel) {
    this.mLoginModel = loginModel;
    synchronized(this) {
      // Sets only the variable bit, but 0x4 is in both the 0x5 and 0x6 masks, so the next pass
      // refreshes both texts as well as the listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.loginModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object notifications count; a change reported with a specific property id is
    // ignored.
    if (fieldId != BR._all) return false;
    synchronized(this) {
      // Example: an account change arrives as localFieldId 0 and sets 0x1; the next
      // executeBindings rewrites only the account box, since 0x1 & 0x6 is 0.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear happen in one locked step, so a change arriving while the views update
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HHLoginUserViewModel model = mLoginModel;
    ObservableField<String> account = model == null ? null : model.account;
    ObservableField<String> password = model == null ? null : model.password;
    // Re-registers on every pass so the fields listened to follow the current model; a null model
    // leaves nothing registered.
    updateRegistration(0, account);
    updateRegistration(1, password);
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.accountInput, account == null ? null : account.get());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.passwordInput, password == null ? null : password.get());
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The method reference is bound to the model read in this pass; a null model removes the
      // click listener.
      this.registerButton.setOnClickListener(model == null ? null : model::onRegisterClick);
    }
    if ((dirtyFlags & 0x4L) == 0x4L) {
      // Watchers are attached only when bit 0x4 is set, that is after setLoginModel or
      // invalidateAll, and not on text-only refreshes.
      TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountInputAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputAttrChanged);
    }
  }
}
