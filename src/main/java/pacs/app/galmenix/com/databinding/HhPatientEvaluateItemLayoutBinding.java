/*
 * Declares the views and bindable variables of the stage item layout, and the static ways to
 * create a binding for it. The inflate overloads fall back to DataBindingUtil's default component
 * and end in inflateInternal with this layout's id, while bind attaches to a view that is already
 * inflated; the Impl subclass holds the setters and the update logic. The getters only read the
 * fields, so callers change values through the abstract setters, which schedule a rebind.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.R;

/**
 * Data-binding base for hh_patient_evaluate_item_layout: a stage or paper name, and its state at the end unless hideEndText.
 */
public abstract class HhPatientEvaluateItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView stateText;

  /**
   * Needed together with mVm to build the state string; while it is null, the state text is
   * cleared.
   */
  @Bindable
  public android.content.Context mContext;

  /**
   * Item whose name and state string the subclass shows; null clears both texts.
   */
  @Bindable
  public pacs.app.galmenix.com.patient.data.model.StageItemData mVm;

  /**
   * Null is read as false, so the state text stays visible unless this is true.
   */
  @Bindable
  public java.lang.Boolean mHideEndText;

  public HhPatientEvaluateItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView name, android.widget.TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.stateText = stateText;
  }

  public abstract void setContext(@Nullable android.content.Context context);

  @Nullable
  public android.content.Context getContext() {
    return mContext;
  }

  public abstract void setVm(@Nullable pacs.app.galmenix.com.patient.data.model.StageItemData vm);

  @Nullable
  public pacs.app.galmenix.com.patient.data.model.StageItemData getVm() {
    return mVm;
  }

  public abstract void setHideEndText(@Nullable java.lang.Boolean hideEndText);

  @Nullable
  public java.lang.Boolean getHideEndText() {
    return mHideEndText;
  }

  @NonNull
  public static HhPatientEvaluateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientEvaluateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientEvaluateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhPatientEvaluateItemLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_evaluate_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientEvaluateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhPatientEvaluateItemLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_evaluate_item_layout, null, false, component);
  }

  public static HhPatientEvaluateItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhPatientEvaluateItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout's id to this type.
    return (HhPatientEvaluateItemLayoutBinding)bind(component, view, R.layout.hh_patient_evaluate_item_layout);
  }
}
