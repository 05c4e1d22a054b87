/*
 * Abstract data-binding base class for the hh_cer_pic_view layout, exposing four HHIDCardPicView
 * children as final fields. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The data-binding library decides which concrete subclass is returned for this layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one, so every creation path ends in one of two library calls.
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
 * Data-binding base for hh_cer_pic_view: the four certificate picture slots.
 */
public abstract class HhCerPicViewBinding extends ViewDataBinding {
  /**
   * Each child view is assigned once in the constructor; a subclass resolves them from the
   * inflated hierarchy and passes them in.
   */
  @NonNull
  public final pacs.app.galmenix.com.user.widget.HHIDCardPicView doctorCard;

  @NonNull
  public final pacs.app.galmenix.com.user.widget.HHIDCardPicView doctorDemo;

  @NonNull
  public final pacs.app.galmenix.com.user.widget.HHIDCardPicView idCardBack;

  @NonNull
  public final pacs.app.galmenix.com.user.widget.HHIDCardPicView idCardFront;

  /**
   * Forwards the binding component, the root and the count of observable fields to
   * ViewDataBinding, then stores the four child views in the order they are given.
   */
  public HhCerPicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      pacs.app.galmenix.com.user.widget.HHIDCardPicView doctorCard,
      pacs.app.galmenix.com.user.widget.HHIDCardPicView doctorDemo,
      pacs.app.galmenix.com.user.widget.HHIDCardPicView idCardBack,
      pacs.app.galmenix.com.user.widget.HHIDCardPicView idCardFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorCard = doctorCard;
    this.doctorDemo = doctorDemo;
    this.idCardBack = idCardBack;
    this.idCardFront = idCardFront;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; with a null root,
   * LayoutInflater does not attach it.
   */
  @NonNull
  public static HhCerPicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout params are not built for any container.
   */
  @NonNull
  public static HhCerPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCerPicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCerPicViewBinding>inflateInternal(inflater, R.layout.hh_cer_pic_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhCerPicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhCerPicViewBinding>inflateInternal(inflater, R.layout.hh_cer_pic_view, null, false, component);
  }

  /**
   * The view must come from hh_cer_pic_view, because that fixed layout id is what is handed to the
   * library.
   */
  public static HhCerPicViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCerPicViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (HhCerPicViewBinding)bind(component, view, R.layout.hh_cer_pic_view);
  }
}
