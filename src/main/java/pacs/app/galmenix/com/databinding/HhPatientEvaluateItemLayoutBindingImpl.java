/*
 * Implements the stage item binding with four dirty bits: 0x1 context, 0x2 vm, 0x4 hideEndText,
 * and 0x8 for invalidateAll. Each setter stores its value, sets its bit, notifies its property id
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and, if any
 * were set, rewrites the name, the state text and the state text's visibility together.
 * setVariable routes the numeric ids 1, 14 and 3 to those setters.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.R;

/**
 * Binds hh_patient_evaluate_item_layout: slot 0 is the root: a stage or paper name, and its state at the end unless hideEndText.
 */
public class HhPatientEvaluateItemLayoutBindingImpl extends HhPatientEvaluateItemLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public HhPatientEvaluateItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 the name and 2 stateText, found by tag because no id map is
    // given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public HhPatientEvaluateItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The tags are cleared once the views are captured, so they no longer mark binding slots.
    this.name.setTag(null);
    this.stateText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x8, which the 0xf mask in executeBindings still catches.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setContext((android.content.Context) variable);
    }
    else if (14 == variableId) {
      setVm((pacs.app.galmenix.com.patient.data.model.StageItemData) variable);
    }
    else if (3 == variableId) {
      setHideEndText((java.lang.Boolean) variable);
    }
    else {
      // Unknown ids return false, so the caller knows nothing was set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable android.content.Context context) {
    this.mContext = context;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable pacs.app.galmenix.com.patient.data.model.StageItemData vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setHideEndText(@Nullable java.lang.Boolean hideEndText) {
    this.mHideEndText = hideEndText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setVm alone the flags are 0x2, 0x2 & 0xf is non-zero, and all three view
    // properties are refreshed, not only the ones that depend on vm.
    if ((dirtyFlags & 0xfL) != 0) {
      android.content.Context context = mContext;
      pacs.app.galmenix.com.patient.data.model.StageItemData vm = mVm;
      // safeUnbox turns a null hideEndText into false.
      boolean hideEnd = ViewDataBinding.safeUnbox(mHideEndText);
      java.lang.String vmName = vm != null ? vm.getName() : null;
      // stateStr needs a context, so a missing context or a missing item gives null text instead
      // of a call.
      java.lang.String vmState = (vm != null && context != null) ? vm.stateStr(context) : null;
      TextViewBindingAdapter.setText(this.name, vmName);
      TextViewBindingAdapter.setText(this.stateText, vmState);
      this.stateText.setVisibility(hideEnd ? View.GONE : View.VISIBLE);
    }
  }
}
