/*
 * Declares the typed handle for the expert detail price layout, which holds no view fields of its
 * own, only the price model slot. The model arrives through the abstract setModel, which the
 * subclass uses to mark the bindings dirty. getModel returns the stored value, null until one is
 * set. Every static factory resolves to ViewDataBinding.inflateInternal or bind with the
 * hh_expert_detail_price layout id, and the overloads without a component first take
 * DataBindingUtil's default one.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.view.HHDetailPriceViewModel;

/**
 * Data-binding base for hh_expert_detail_price: the detail header prices per service type.
 */
public abstract class HhExpertDetailPriceBinding extends ViewDataBinding {
  /** Set by setModel; read when the bindings run. */
  public HHDetailPriceViewModel mModel;

  /**
   * No views are passed here; the subclass keeps all its bound views in its own fields.
   */
  public HhExpertDetailPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable HHDetailPriceViewModel model);

  @Nullable
  public HHDetailPriceViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static HhExpertDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhExpertDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhExpertDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal, forwarding the given component
    // unchanged.
    return ViewDataBinding.<HhExpertDetailPriceBinding>inflateInternal(inflater, R.layout.hh_expert_detail_price, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhExpertDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhExpertDetailPriceBinding>inflateInternal(inflater, R.layout.hh_expert_detail_price, null, false, component);
  }

  public static HhExpertDetailPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhExpertDetailPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an hh_expert_detail_price layout.
    return (HhExpertDetailPriceBinding)bind(component, view, R.layout.hh_expert_detail_price);
  }
}
