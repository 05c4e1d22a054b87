/*
 * Declares the data-binding type for R.layout.activity_select_order: typed fields for a toolbar,
 * two divider-like plain Views, a RecyclerView and a send Button. Static factories inflate the
 * layout or bind an existing view through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * These return the concrete class for that layout id, cast to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.R;

public abstract class ActivitySelectOrderBinding extends ViewDataBinding {
  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the superclass's table of observed local fields; the concrete class
   * passes 0.
   */
  public ActivitySelectOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, View line2, RecyclerView recycler, Button send, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.line2 = line2;
    this.recycler = recycler;
    this.send = send;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ActivitySelectOrderBinding>inflateInternal(inflater, R.layout.activity_select_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ActivitySelectOrderBinding>inflateInternal(inflater, R.layout.activity_select_order, null, false, component);
  }

  public static ActivitySelectOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of activity_select_order, or the binding returned will not be
    // this class.
    return (ActivitySelectOrderBinding)bind(component, view, R.layout.activity_select_order);
  }
}
