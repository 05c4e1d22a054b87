/*
 * Declares the PDF order row's container and two text views plus a protected bindable
 * consultation-list model, with static factories to inflate or attach the binding. The
 * default-component inflate and bind overloads forward to the deprecated ones that take a
 * component, which call the library with this layout's id. setVm is left abstract for the Impl
 * subclass, which puts the model's patient name and title into the two texts.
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
 * Data-binding base of hh_pdf_order_item; HhPdfOrderItemBindingImpl applies the variables.
 */
public abstract class HhPdfOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemContainer;

  /**
   * Shows the model's patient name.
   */
  @NonNull
  public final android.widget.TextView primaryText;

  /**
   * Shows the model's title.
   */
  @NonNull
  public final android.widget.TextView secondaryText;

  /**
   * Protected so only the subclass writes it; readers use getVm.
   */
  @Bindable
  protected pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel mVm;

  /**
   * Constructor for the subclass, which passes the views from its mapped slots in this order.
   */
  protected HhPdfOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemContainer, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setVm(@Nullable pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel vm);

  @Nullable
  public pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HhPdfOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot is passed on as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPdfOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhPdfOrderItemBinding>inflateInternal(inflater, R.layout.hh_pdf_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static HhPdfOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPdfOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<HhPdfOrderItemBinding>inflateInternal(inflater, R.layout.hh_pdf_order_item, null, false, component);
  }

  public static HhPdfOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhPdfOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout's id to this type.
    return (HhPdfOrderItemBinding)bind(component, view, R.layout.hh_pdf_order_item);
  }
}
