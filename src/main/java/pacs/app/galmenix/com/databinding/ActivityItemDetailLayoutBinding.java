/*
 * Declares the typed views of activity_item_detail_layout, plus the ItemDetailVM slot that the
 * subclass fills through setViewModel. The views are the expert area, the progress container, the
 * list and the nested toolbar binding. The two inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and the one-argument bind
 * does the same. These end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.item.vm.ItemDetailVM;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

/**
 * Data-binding base for activity_item_detail_layout: a project with its experts and the join/submit button.
 */
public abstract class ActivityItemDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expertLayout;

  @NonNull
  public final ProgressRelativeLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding of the included toolbar layout rather than a view; the subclass passes null when the
   * include is absent.
   */
  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  /** Set by setViewModel; read when the bindings run. */
  public ItemDetailVM mViewModel;

  /**
   * The subclass passes the views it found by id; _localFieldCount is the number of observable
   * slots it will register.
   */
  public ActivityItemDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout expertLayout, ProgressRelativeLayout progressLayout, RecyclerView recyclerView, HhSystemToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expertLayout = expertLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ItemDetailVM viewModel);

  @Nullable
  public ItemDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout params, and attachToRoot decides whether the new view
    // is added to it.
    return ViewDataBinding.<ActivityItemDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_item_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_item_detail_layout, null, false, component);
  }

  public static ActivityItemDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from activity_item_detail_layout.
    return (ActivityItemDetailLayoutBinding)bind(component, view, R.layout.activity_item_detail_layout);
  }
}
