/*
 * Declares the data-binding contract for the hh_expert_info_header layout: four child views plus a
 * bindable HHExpertInfo header model. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the binding object for that layout and casts it to this type. That
 * object implements setHeaderModel and passes the views it finds to this constructor.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.CircularImageView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHDetailPriceView;

public abstract class HhExpertInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView icon;

  @NonNull
  public final HHDetailPriceView priceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View priceLine;

  /**
   * Holds the model last given to setHeaderModel. getHeaderModel returns it as is, and it stays
   * null until a model is set.
   */
  @Bindable
  public HHExpertInfo mHeaderModel;

  /**
   * _localFieldCount is the number of observable fields this binding listens to. It goes straight
   * to ViewDataBinding.
   */
  public HhExpertInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView icon, HHDetailPriceView priceView, TextView title, View priceLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.priceView = priceView;
    this.title = title;
    this.priceLine = priceLine;
  }

  public abstract void setHeaderModel(@Nullable HHExpertInfo headerModel);

  @Nullable
  public HHExpertInfo getHeaderModel() {
    return mHeaderModel;
  }

  @NonNull
  public static HhExpertInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhExpertInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhExpertInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any binding adapters on the component apply when the layout's values are bound.
    return (HhExpertInfoHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_expert_info_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhExpertInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HhExpertInfoHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_expert_info_header, null, false, component);
  }

  public static HhExpertInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhExpertInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from hh_expert_info_header; the layout id tells
    // ViewDataBinding which binding to build.
    return (HhExpertInfoHeaderBinding)ViewDataBinding.bind(component, view, R.layout.hh_expert_info_header);
  }
}
