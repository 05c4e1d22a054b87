/*
 * Declares the typed views of activity_login and the HHLoginUserViewModel slot named loginModel,
 * and leaves setLoginModel to the subclass that runs the bindings. The single inflate and bind
 * overloads both use DataBindingUtil.getDefaultComponent() and the activity_login layout id.
 * Callers choose a parent and an attach flag but no component.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.viewModel.HHLoginUserViewModel;

/**
 * Data-binding base for activity_login: the account and password fields bound to loginModel,
 * the login, find-password and history buttons, and the register link.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final TextView findPasswordButton;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView registerButton;

  @Bindable
  protected HHLoginUserViewModel mLoginModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, TextView findPasswordButton, Button historyButton,
      Button loginButton, EditText passwordInput, TextView registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.findPasswordButton = findPasswordButton;
    this.historyButton = historyButton;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
  }

  /**
   * Until a model is set, mLoginModel holds its default null, which getLoginModel returns.
   */
  public abstract void setLoginModel(@Nullable HHLoginUserViewModel loginModel);

  @Nullable
  public HHLoginUserViewModel getLoginModel() {
    return mLoginModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies the layout params, and attachToRoot decides whether the new view
    // is added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The cast assumes the view came from activity_login.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
