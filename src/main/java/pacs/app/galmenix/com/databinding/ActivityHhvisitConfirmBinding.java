/*
 * Declares the data-binding base for activity_hhvisit_confirm: public references to seven views
 * with ids, the protected view-model slot and the static factories. The concrete subclass passes
 * the looked-up views to the protected constructor and implements setViewModel. Inflate overloads
 * without a component use DataBindingUtil's default, and all of them create the binding through
 * ViewDataBinding.inflateInternal with this layout id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

/**
 * Data-binding base of activity_hhvisit_confirm; ActivityHhvisitConfirmBindingImpl applies the variables.
 */
public abstract class ActivityHhvisitConfirmBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Editable field; the subclass writes its text from the view model's way field and watches it
   * for edits.
   */
  @NonNull
  public final android.widget.EditText way;

  /**
   * Shown as text; the subclass gives it the view model's date click listener.
   */
  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView price;

  /**
   * Editable like way; bound to the view model's description field and watched for edits.
   */
  @NonNull
  public final android.widget.EditText description;

  @NonNull
  public final android.widget.TextView help;

  /**
   * The subclass attaches the view model's submit click listener here, or null when there is no
   * model.
   */
  @NonNull
  public final android.widget.Button submit;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it, null before any model is set.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.visit.HHConfirmViewModel mViewModel;

  /**
   * Protected: only a subclass, given the views found by mapBindings, creates the binding.
   */
  protected ActivityHhvisitConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.EditText way, android.widget.TextView date, android.widget.TextView price, android.widget.EditText description, android.widget.TextView help, android.widget.Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.way = way;
    this.date = date;
    this.price = price;
    this.description = description;
    this.help = help;
    this.submit = submit;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.visit.HHConfirmViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.visit.HHConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHhvisitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhvisitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhvisitConfirmBinding>inflateInternal(inflater, R.layout.activity_hhvisit_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHhvisitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhvisitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhvisitConfirmBinding>inflateInternal(inflater, R.layout.activity_hhvisit_confirm, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated view of this layout, using the default component.
   */
  public static ActivityHhvisitConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhvisitConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHhvisitConfirmBinding)bind(component, view, R.layout.activity_hhvisit_confirm);
  }
}
