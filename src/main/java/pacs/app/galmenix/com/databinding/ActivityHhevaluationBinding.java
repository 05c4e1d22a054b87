/*
 * Abstract data-binding type for the evaluation layout. It holds the six views that have ids
 * (toolbar, hint, rating bar, rating text, list and submit button) and the view model variable,
 * while ActivityHhevaluationBindingImpl writes the model's values onto those views. The static
 * inflate and bind overloads resolve activity_hhevaluation through ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default one. A caller inflates or binds first, then
 * calls setViewModel so that the subclass schedules a rebind.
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
 * Data-binding base of activity_hhevaluation; ActivityHhevaluationBindingImpl applies the variables.
 */
public abstract class ActivityHhevaluationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView hint;

  @NonNull
  public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar;

  @NonNull
  public final android.widget.TextView ratingText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button submit;

  /**
   * Holds the last model given to setViewModel and is null until then; getViewModel returns it and
   * the subclass's executeBindings reads it on every pass.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.evaluation.HHEvaViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register for change callbacks;
   * ActivityHhevaluationBindingImpl passes 2, matching its ratingText and hasRating registrations.
   */
  protected ActivityHhevaluationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView hint, me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar, android.widget.TextView ratingText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.hint = hint;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.evaluation.HHEvaViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.evaluation.HHEvaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHhevaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhevaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; the returned object is the
    // binding created for activity_hhevaluation.
    return ViewDataBinding.<ActivityHhevaluationBinding>inflateInternal(inflater, R.layout.activity_hhevaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHhevaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhevaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhevaluationBinding>inflateInternal(inflater, R.layout.activity_hhevaluation, null, false, component);
  }

  public static ActivityHhevaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhevaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_hhevaluation layout,
    // because the lookup is keyed by that layout id.
    return (ActivityHhevaluationBinding)bind(component, view, R.layout.activity_hhevaluation);
  }
}
