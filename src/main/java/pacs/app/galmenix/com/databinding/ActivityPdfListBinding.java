/*
 * Declares the data-binding type for R.layout.activity_pdf_list: a RecyclerView field, the
 * included toolbar binding, and static factories that inflate the layout or bind an existing view.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the
 * concrete binding registered for that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.R;

public abstract class ActivityPdfListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding of the included toolbar layout, kept as its own binding object.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarBinding;

  /**
   * _localFieldCount is passed to the superclass, which sizes its table of observed local fields
   * with it.
   */
  public ActivityPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, HhSystemBindToolbarLayoutBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ActivityPdfListBinding>inflateInternal(inflater, R.layout.activity_pdf_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached.
    return ViewDataBinding.<ActivityPdfListBinding>inflateInternal(inflater, R.layout.activity_pdf_list, null, false, component);
  }

  public static ActivityPdfListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's top view; the cast relies on the binding for this layout id
    // being this class.
    return (ActivityPdfListBinding)bind(component, view, R.layout.activity_pdf_list);
  }
}
