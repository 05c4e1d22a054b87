/*
 * Declares the data-binding base for activity_hhpay: the views referenced by id (bottom sheet
 * root, content area, signature image, drawing pad, toolbar) and a slot for an HHPayViewModel.
 * Every static inflate and bind overload goes through ViewDataBinding with
 * R.layout.activity_hhpay, using the default component when none is given. Each returns the
 * binding created for that layout, cast to this type. setViewModel is abstract;
 * ActivityHhpayBindingImpl stores the model in mViewModel, marks the binding dirty and requests a
 * rebind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.byox.drawview.views.DrawView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.pay.HHPayViewModel;

/**
 * Data-binding base for activity_hhpay: price, coupon, patient phone, signature pad and the pay button, in a bottom-sheet layout.
 */
public abstract class ActivityHhpayBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final DrawView signView;

  @NonNull
  public final Toolbar toolbar;

  /** Set by setViewModel; read when the bindings run. */
  public HHPayViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks; ActivityHhpayBindingImpl passes
   * 7, one per observable it reads.
   */
  public ActivityHhpayBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetLayout bottomSheet, RelativeLayout contentLayout, ImageView signImage, DrawView signView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.signImage = signImage;
    this.signView = signView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HHPayViewModel viewModel);

  @Nullable
  public HHPayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHhpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, binding adapters come from DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHhpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHhpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create for the inflated views.
    return ViewDataBinding.<ActivityHhpayBinding>inflateInternal(inflater, R.layout.activity_hhpay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHhpayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null parent and no attaching, so the root has no parent
    // layout params.
    return ViewDataBinding.<ActivityHhpayBinding>inflateInternal(inflater, R.layout.activity_hhpay, null, false, component);
  }

  public static ActivityHhpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhpayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that view is bound as the root of an activity_hhpay layout; the
    // result is cast to this type.
    return (ActivityHhpayBinding)bind(component, view, R.layout.activity_hhpay);
  }
}
