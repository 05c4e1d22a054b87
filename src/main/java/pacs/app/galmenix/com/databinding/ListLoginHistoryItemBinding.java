/*
 * Data binding base type for the list_login_history_item layout, exposing its delete ImageButton
 * and name TextView. Each static factory without a component supplies
 * DataBindingUtil.getDefaultComponent and calls the matching deprecated overload. That overload
 * hands R.layout.list_login_history_item to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The library picks the concrete subclass, and the result is cast to this
 * type.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

public abstract class ListLoginHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView name;

  /**
   * The constructor takes delete before name, so subclasses must pass the views in that order.
   */
  public ListLoginHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton delete, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.name = name;
  }

  @NonNull
  public static ListLoginHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListLoginHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLoginHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLoginHistoryItemBinding>inflateInternal(inflater, R.layout.list_login_history_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListLoginHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller still has to add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ListLoginHistoryItemBinding>inflateInternal(inflater, R.layout.list_login_history_item, null, false, component);
  }

  public static ListLoginHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLoginHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListLoginHistoryItemBinding)bind(component, view, R.layout.list_login_history_item);
  }
}
