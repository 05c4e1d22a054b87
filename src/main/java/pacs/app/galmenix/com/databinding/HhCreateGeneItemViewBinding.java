/*
 * Gives typed access to the add text and the RecyclerView of hh_create_gene_item_view and holds
 * the HHGeneItemViewModel bound to them. Callers inflate or bind it and then call setViewModel.
 * HhCreateGeneItemViewBindingImpl only wires the add view's click listener from the model and
 * never writes to the RecyclerView.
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
 * Data-binding base of hh_create_gene_item_view; HhCreateGeneItemViewBindingImpl applies the variables.
 */
public abstract class HhCreateGeneItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView add;

  /**
   * Exposed only as a reference. No binding pass writes to it, so its adapter and layout manager
   * must be set by whoever holds this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The Impl reads only its createClick field.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHGeneItemViewModel mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount, because no observable of the model is watched.
   */
  protected HhCreateGeneItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView add, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHGeneItemViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHGeneItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreateGeneItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateGeneItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<HhCreateGeneItemViewBinding>inflateInternal(inflater, R.layout.hh_create_gene_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateGeneItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateGeneItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<HhCreateGeneItemViewBinding>inflateInternal(inflater, R.layout.hh_create_gene_item_view, null, false, component);
  }

  public static HhCreateGeneItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateGeneItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hh_create_gene_item_view.
    return (HhCreateGeneItemViewBinding)bind(component, view, R.layout.hh_create_gene_item_view);
  }
}
