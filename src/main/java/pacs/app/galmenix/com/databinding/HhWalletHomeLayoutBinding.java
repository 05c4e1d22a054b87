/*
 * Declares the data-binding holder for hh_wallet_home_layout: the four id-bearing views (loading
 * text, news view, protocol tip, toolbar) and the view model variable. The layout's other views
 * and all binding logic belong to the concrete subclass. The static inflate and bind methods
 * obtain that subclass through ViewDataBinding rather than by constructor. Calls without a
 * component use DataBindingUtil's default component.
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
 * Data-binding base for hh_wallet_home_layout, bound to a HHWalletHomeViewModel as "viewModel". HhWalletHomeLayoutBindingImpl supplies the
 * binding logic.
 */
public abstract class HhWalletHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView loadingText;

  @NonNull
  public final pacs.app.galmenix.com.user.wallet.widget.HHWalletNewsView newsView;

  @NonNull
  public final android.widget.TextView protocolTip;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register; the subclass passes
   * 5.
   */
  public HhWalletHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView loadingText,
      pacs.app.galmenix.com.user.wallet.widget.HHWalletNewsView newsView,
      android.widget.TextView protocolTip,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
    this.newsView = newsView;
    this.protocolTip = protocolTip;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhWalletHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhWalletHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhWalletHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding class matched to it, using the
    // given attach choice and component.
    return ViewDataBinding.<HhWalletHomeLayoutBinding>inflateInternal(inflater, R.layout.hh_wallet_home_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhWalletHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhWalletHomeLayoutBinding>inflateInternal(inflater, R.layout.hh_wallet_home_layout, null, false, component);
  }

  public static HhWalletHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhWalletHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind builds the binding for an already inflated view; the cast
    // holds because the layout id passed is this class's own.
    return (HhWalletHomeLayoutBinding)bind(component, view, R.layout.hh_wallet_home_layout);
  }
}
