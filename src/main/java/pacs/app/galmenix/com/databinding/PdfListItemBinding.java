/*
 * Data binding base type for the pdf_list_item layout, exposing an ImageView icon and a TextView
 * name. Overloads without a component fill in the default one and call the deprecated variants.
 * Those pass R.layout.pdf_list_item to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * cast whatever binding the library builds for that layout.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

public abstract class PdfListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Views arrive icon first, then name, and subclasses must pass them in this order.
   */
  public PdfListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfListItemBinding>inflateInternal(inflater, R.layout.pdf_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<PdfListItemBinding>inflateInternal(inflater, R.layout.pdf_list_item, null, false, component);
  }

  public static PdfListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match view to the pdf_list_item binding.
    return (PdfListItemBinding)bind(component, view, R.layout.pdf_list_item);
  }
}
