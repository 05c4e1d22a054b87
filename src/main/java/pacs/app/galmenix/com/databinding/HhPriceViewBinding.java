/*
 * Declares the binding for the price layout hh_price_view: four view references, the current
 * HHPriceViewModel, and static factories that either inflate that layout or attach to a view that
 * is already inflated. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload hands the
 * layout id to ViewDataBinding. Pushing model values into the views is left to the subclass
 * through setModel.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.view.HHPriceViewModel;
import pacs.app.galmenix.com.uikit.widget.HHStrikeTextView;

public abstract class HhPriceViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final HHStrikeTextView oldPrice;

  @NonNull
  public final TextView showPrice;

  @NonNull
  public final LinearLayout showPriceLayout;

  /**
   * Set by the subclass's setModel before it schedules a rebind. Null is allowed, and getModel
   * returns whatever was stored.
   */
  public HHPriceViewModel mModel;

  /**
   * The views arrive already located by the caller. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public HhPriceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView showPrice, HHStrikeTextView oldPrice, LinearLayout discountLayout,
      LinearLayout showPriceLayout) {
    super( _bindingComponent, _root, _localFieldCount);
    this.showPrice = showPrice;
    this.oldPrice = oldPrice;
    this.discountLayout = discountLayout;
    this.showPriceLayout = showPriceLayout;
  }

  /**
   * Implementations store the model and request a rebind; they do not update the views directly.
   */
  public abstract void setModel(@Nullable HHPriceViewModel model);

  @Nullable
  public HHPriceViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static HhPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id hh_price_view is fixed here, so every binding produced by this class wraps
    // that layout.
    return ViewDataBinding.<HhPriceViewBinding>inflateInternal(inflater, R.layout.hh_price_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhPriceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned without being attached
    // anywhere.
    return ViewDataBinding.<HhPriceViewBinding>inflateInternal(inflater, R.layout.hh_price_view, null, false, component);
  }

  public static HhPriceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhPriceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from hh_price_view, which is the layout id
    // passed to bind.
    return (HhPriceViewBinding)bind(component, view, R.layout.hh_price_view);
  }
}
