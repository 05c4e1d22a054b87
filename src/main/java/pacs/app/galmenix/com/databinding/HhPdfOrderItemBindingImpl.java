/*
 * Implements the PDF order row binding with a single dirty bit, set by both invalidateAll and
 * setVm. The three child views are found through an id map, the root is captured and its tag
 * cleared, and the binding is marked dirty so the first pass fills the texts. executeBindings
 * clears the bit and always rewrites both texts from the current model, whatever bits were set.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;

/**
 * Applies the variables of hh_pdf_order_item to its views (see executeBindings).
 */
public class HhPdfOrderItemBindingImpl extends HhPdfOrderItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 are located by these view ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_container, 1);
    sViewsWithIds.put(R.id.primary_text, 2);
    sViewsWithIds.put(R.id.secondary_text, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HhPdfOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhPdfOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable is registered here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True between a setVm or invalidateAll call and the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false without touching mVm.
    if (BR.vm == variableId) {
      setVm((pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId >= 0 && localFieldId < 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel vm = mVm;
    // With a null model both texts receive null; with a model, its patientName and title fields
    // are read directly on each pass.
    BindingText.setText(this.primaryText, vm != null ? vm.patientName : null);
    BindingText.setText(this.secondaryText, vm != null ? vm.title : null);
  }
}
