/*
 * Abstract data-binding base class for hh_consulation_item_url that exposes an ImageView and a
 * TextView as final fields. The inflate and bind overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those call the library's inflateInternal or bind with this layout's id, and the library returns
 * the concrete subclass registered for that id.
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
 * Data-binding base of hh_consulation_item_url: the tappable row that opens a web form.
 */
public abstract class HhConsulationItemUrlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Protected, so instances come only from subclasses, which resolve the two views and pass them
   * in.
   */
  protected HhConsulationItemUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, so root must be supplied in
   * that case.
   */
  @NonNull
  public static HhConsulationItemUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhConsulationItemUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhConsulationItemUrlBinding>inflateInternal(inflater, R.layout.hh_consulation_item_url, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static HhConsulationItemUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhConsulationItemUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhConsulationItemUrlBinding>inflateInternal(inflater, R.layout.hh_consulation_item_url, null, false, component);
  }

  /**
   * The view must come from hh_consulation_item_url, since that layout id is passed on.
   */
  public static HhConsulationItemUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhConsulationItemUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to a subclass of this type.
    return (HhConsulationItemUrlBinding)bind(component, view, R.layout.hh_consulation_item_url);
  }
}
