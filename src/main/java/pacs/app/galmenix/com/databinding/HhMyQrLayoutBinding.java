/*
 * Abstract data-binding base for hh_my_qr_layout, exposing the loading view, the QR image, its
 * container, the name text, the save button and the nested binding of the included toolbar. It
 * never creates instances itself: inflateInternal and the three-argument bind hand the layout id
 * to the androidx data binding framework, which resolves the generated subclass for that layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so both routes end
 * in the same deprecated call.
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
 * Data-binding base for hh_my_qr_layout: the doctor's QR card (name, code, loading) with its save button, under the toolbar.
 */
public abstract class HhMyQrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUILoadingView loading;

  @NonNull
  public final android.widget.ImageView qrImage;

  @NonNull
  public final android.widget.LinearLayout qrLayout;

  @NonNull
  public final android.widget.TextView qrName;

  @NonNull
  public final android.widget.Button saveButton;

  /**
   * A binding of its own rather than a view, because the toolbar comes from an include; its views
   * are reached through this nested binding.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbarLayout;

  /**
   * _localFieldCount is the number of observable local fields the framework tracks for this
   * binding; the subclass passes 1.
   */
  public HhMyQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.QMUILoadingView loading,
      android.widget.ImageView qrImage,
      android.widget.LinearLayout qrLayout,
      android.widget.TextView qrName,
      android.widget.Button saveButton,
      HhSystemBindToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.qrImage = qrImage;
    this.qrLayout = qrLayout;
    this.qrName = qrName;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static HhMyQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so callers that do not supply a component
    // share one path with those that do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhMyQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhMyQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.hh_my_qr_layout and binds the result through the
    // framework, which returns the generated subclass; the generic parameter casts it to this
    // type.
    return ViewDataBinding.<HhMyQrLayoutBinding>inflateInternal(inflater, R.layout.hh_my_qr_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhMyQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<HhMyQrLayoutBinding>inflateInternal(inflater, R.layout.hh_my_qr_layout, null, false, component);
  }

  public static HhMyQrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhMyQrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework binds an already inflated view by layout id, and the result is cast to this
    // base type.
    return (HhMyQrLayoutBinding)bind(component, view, R.layout.hh_my_qr_layout);
  }
}
