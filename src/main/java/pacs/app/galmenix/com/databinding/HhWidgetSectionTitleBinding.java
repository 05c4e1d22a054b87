/*
 * Gives typed access to the single TextView of the hh_widget_section_title layout through the data
 * binding library. Each static inflate and bind overload that lacks a component fills in
 * DataBindingUtil.getDefaultComponent and calls the matching deprecated overload. Those overloads
 * pass R.layout.hh_widget_section_title to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, so what comes back is the concrete binding the library builds for that
 * layout, cast to this type.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

public abstract class HhWidgetSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  public HhWidgetSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static HhWidgetSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhWidgetSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhWidgetSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhWidgetSectionTitleBinding>inflateInternal(inflater, R.layout.hh_widget_section_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhWidgetSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<HhWidgetSectionTitleBinding>inflateInternal(inflater, R.layout.hh_widget_section_title, null, false, component);
  }

  public static HhWidgetSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhWidgetSectionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (HhWidgetSectionTitleBinding)bind(component, view, R.layout.hh_widget_section_title);
  }
}
