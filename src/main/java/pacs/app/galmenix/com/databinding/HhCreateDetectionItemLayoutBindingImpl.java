/*
 * Keeps the detection group row in step with its HHDetectionGroupVM. executeBindings copies the
 * model's part text into the EditText and the model's add-item click listener onto addItem. The
 * part ObservableField is registered as local field 0, so a change to it makes onFieldChange set
 * the dirty bit. setViewModel also sets that bit for a new model. In the constructor,
 * BindingText.watchText is given the EditText and a supplier of the current model's part field.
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
 * Applies the variables of hh_create_detection_item_layout to its views (see executeBindings).
 */
public class HhCreateDetectionItemLayoutBindingImpl extends HhCreateDetectionItemLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_item, 1);
    sViewsWithIds.put(R.id.part, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits are set at the start, so the binding counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public HhCreateDetectionItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: the root at 0 plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhCreateDetectionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the part ObservableField, which is tracked as id 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The supplier reads mViewModel each time it runs. It therefore follows later setViewModel
    // calls and yields null while no model is set.
    BindingText.watchText(this.part, () -> mViewModel == null ? null : (androidx.databinding.ObservableField) mViewModel.getMPart());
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // A variable of any other type fails this cast with ClassCastException.
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // notifyPropertyChanged tells observers of this binding that viewModel changed. requestRebind
    // then schedules executeBindings to apply the new model.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the part field, exists, so any other id is ignored with false.
    if (localFieldId >= 0 && localFieldId < 1) {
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
      // The flags are cleared before the model is read. A change that arrives during this pass
      // therefore sets them again instead of being lost.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM viewModel = mViewModel;
    androidx.databinding.ObservableField<String> part_ = viewModel != null ? viewModel.getMPart() : null;
    // Ties local field 0 to the current part field, or to none when the model is null. Only the
    // live field then reaches onFieldChange.
    updateRegistration(0, part_);
    // For example, a model whose part field holds "knee" passes "knee" for the EditText. With no
    // model or no field, the text argument is null.
    BindingText.setText(this.part, part_ != null ? part_.get() : null);
    // A null model sets a null listener, so a listener from an earlier model does not stay on
    // addItem.
    this.addItem.setOnClickListener(viewModel != null ? viewModel.getMAddItemClick() : null);
  }
}
