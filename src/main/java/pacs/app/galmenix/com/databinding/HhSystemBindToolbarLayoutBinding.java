/*
 * Declares the typed toolbar field of the hh_system_bind_toolbar_layout data-binding layout and
 * the static ways to obtain the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, both of which create the concrete subclass. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

/**
 * Data-binding base for hh_system_bind_toolbar_layout, the toolbar included by data-binding
 * layouts. HhSystemBindToolbarLayoutBindingImpl supplies the binding logic.
 */
public abstract class HhSystemBindToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The toolbar reference is fixed at construction; the subclass passes 0 observables.
   */
  public HhSystemBindToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static HhSystemBindToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as calling the
    // component-taking overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhSystemBindToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhSystemBindToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<HhSystemBindToolbarLayoutBinding>inflateInternal(inflater, R.layout.hh_system_bind_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhSystemBindToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<HhSystemBindToolbarLayoutBinding>inflateInternal(inflater, R.layout.hh_system_bind_toolbar_layout, null, false, component);
  }

  public static HhSystemBindToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhSystemBindToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from hh_system_bind_toolbar_layout for the cast to hold.
    return (HhSystemBindToolbarLayoutBinding)bind(component, view, R.layout.hh_system_bind_toolbar_layout);
  }
}
