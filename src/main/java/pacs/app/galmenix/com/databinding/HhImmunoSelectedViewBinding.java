/*
 * Declares the four TextViews and the bindable viewModel variable of hh_immuno_selected_view for
 * the data-binding runtime. Instances come from ViewDataBinding.inflateInternal or the static bind
 * with this layout's id, which create the concrete subclass. That subclass implements
 * setViewModel, stores the model in mViewModel and updates the texts. getViewModel returns
 * whatever was last set, and null until then.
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
 * Data-binding base of hh_immuno_selected_view; HhImmunoSelectedViewBindingImpl applies the variables.
 */
public abstract class HhImmunoSelectedViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView basePriceNotify;

  @NonNull
  public final android.widget.TextView selectedCount;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView totalPrice;

  @Bindable
  protected pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedViewModel mViewModel;

  /**
   * localFieldCount sets how many observables the subclass may register; the subclass passes 3,
   * one each for the title, total price and selected count.
   */
  protected HhImmunoSelectedViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView basePriceNotify, android.widget.TextView selectedCount, android.widget.TextView title, android.widget.TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basePriceNotify = basePriceNotify;
    this.selectedCount = selectedCount;
    this.title = title;
    this.totalPrice = totalPrice;
  }

  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhImmunoSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhImmunoSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhImmunoSelectedViewBinding>inflateInternal(inflater, R.layout.hh_immuno_selected_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhImmunoSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhImmunoSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhImmunoSelectedViewBinding>inflateInternal(inflater, R.layout.hh_immuno_selected_view, null, false, component);
  }

  public static HhImmunoSelectedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhImmunoSelectedViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding registered for this layout id, so the cast holds when view is
    // the root of hh_immuno_selected_view.
    return (HhImmunoSelectedViewBinding)bind(component, view, R.layout.hh_immuno_selected_view);
  }
}
