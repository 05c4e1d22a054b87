/*
 * Declares the data-binding contract for the hh_expert_info_view layout: eleven child views and a
 * bindable HHExpertInfo model. The static inflate and bind methods route through ViewDataBinding,
 * which builds the binding object for the layout and casts it to this type. That object implements
 * setModel and supplies the child views through this constructor. A caller sets a model, and its
 * values reach the views on the next rebind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.CircularImageView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHExpertTypeView;
import pacs.app.galmenix.com.expert.list.view.HHPriceView;
import pacs.app.galmenix.com.uikit.tagView.TagView;

public abstract class HhExpertInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final HHPriceView priceView;

  @NonNull
  public final TagView tags;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final HHExpertTypeView typeView;

  /**
   * Holds the model last passed to setModel. It is null until one is set, and getModel returns it
   * unchanged.
   */
  @Bindable
  public HHExpertInfo mModel;

  /**
   * The views must arrive in the order of these parameters. The subclass takes each one from the
   * array slot the layout mapping gave it.
   */
  public HhExpertInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatar, TextView title, TextView department, TextView level, TextView name,
      View divider, LinearLayout infoLayout, HHPriceView priceView, TagView tags,
      TextView typeLabel, HHExpertTypeView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.title = title;
    this.department = department;
    this.level = level;
    this.name = name;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.priceView = priceView;
    this.tags = tags;
    this.typeLabel = typeLabel;
    this.typeView = typeView;
  }

  public abstract void setModel(@Nullable HHExpertInfo model);

  @Nullable
  public HHExpertInfo getModel() {
    return mModel;
  }

  @NonNull
  public static HhExpertInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so any binding adapters it supplies apply to this
    // layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhExpertInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhExpertInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result to this type; the layout id picks which binding ViewDataBinding builds.
    return (HhExpertInfoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_expert_info_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhExpertInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HhExpertInfoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_expert_info_view, null, false, component);
  }

  public static HhExpertInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhExpertInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from hh_expert_info_view.
    return (HhExpertInfoViewBinding)ViewDataBinding.bind(component, view, R.layout.hh_expert_info_view);
  }
}
