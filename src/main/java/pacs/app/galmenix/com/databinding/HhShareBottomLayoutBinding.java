/*
 * Declares the typed fields of the hh_share_bottom_layout data-binding layout (a cancel label, a
 * QMUILinearLayout container and two share labels) and the static ways to obtain the binding. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach ViewDataBinding.bind, so the library constructs the concrete subclass. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The layout declares no
 * variables, so there is no view-model field.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

/**
 * Data-binding base for hh_share_bottom_layout, the WeChat share sheet.
 */
public abstract class HhShareBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final com.qmuiteam.qmui.layout.QMUILinearLayout shareContainer;

  @NonNull
  public final android.widget.TextView shareMessage;

  @NonNull
  public final android.widget.TextView shareTimeline;

  /**
   * The fields are set once here and never reassigned; the subclass passes 0 for _localFieldCount
   * since nothing is observed.
   */
  public HhShareBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancel,
      com.qmuiteam.qmui.layout.QMUILinearLayout shareContainer,
      android.widget.TextView shareMessage,
      android.widget.TextView shareTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.shareContainer = shareContainer;
    this.shareMessage = shareMessage;
    this.shareTimeline = shareTimeline;
  }

  @NonNull
  public static HhShareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhShareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhShareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the library, which attaches the new view to root only when it is
    // true.
    return ViewDataBinding.<HhShareBottomLayoutBinding>inflateInternal(inflater, R.layout.hh_share_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhShareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root to a view tree
    // itself.
    return ViewDataBinding.<HhShareBottomLayoutBinding>inflateInternal(inflater, R.layout.hh_share_bottom_layout, null, false, component);
  }

  public static HhShareBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhShareBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to come from hh_share_bottom_layout.
    return (HhShareBottomLayoutBinding)bind(component, view, R.layout.hh_share_bottom_layout);
  }
}
