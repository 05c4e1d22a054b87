/*
 * Binds an HHImmunoItemViewModel to the immuno item row in both directions. executeBindings
 * registers the model's number, part and count observables under local ids 0 to 2, copies their
 * values into the three EditTexts and sets the add-tag click listener. The constructor connects
 * each EditText to BindingText.watchText through a supplier that reads mViewModel each time it is
 * called. Edits therefore go to whichever model is current, including one set after construction.
 * Changes to a registered observable come back through onFieldChange, which sets the single dirty
 * bit so that the next pass rebinds all fields.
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
 * Applies the variables of hh_create_immuno_item_info_view to its views (see executeBindings).
 */
public class HhCreateImmunoItemInfoViewBindingImpl extends HhCreateImmunoItemInfoViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow the order of the constructor casts. Slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.add_tag, 1);
    sViewsWithIds.put(R.id.count, 2);
    sViewsWithIds.put(R.id.number, 3);
    sViewsWithIds.put(R.id.part, 4);
    sViewsWithIds.put(R.id.recyclerview, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public HhCreateImmunoItemInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HhCreateImmunoItemInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable slots, one each for number, part and count.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The lambda reads mViewModel when it runs, not when it is created. It returns null while no
    // model is set.
    BindingText.watchText(this.number, () -> mViewModel == null ? null : mViewModel.number);
    BindingText.watchText(this.part, () -> mViewModel == null ? null : mViewModel.part);
    BindingText.watchText(this.count, () -> mViewModel == null ? null : mViewModel.count);
    // Marks everything dirty, so the first frame copies the model into the views.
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
    // Only the viewModel variable is accepted. For any other id the method returns false.
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps any bit that is already set. Because only one bit is used, this has the same
      // effect as setting it.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 1 and 2 are number, part and count, as registered in executeBindings.
    if (localFieldId >= 0 && localFieldId < 3) {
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
      // Clearing before reading lets a change made during the pass schedule another one.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel viewModel = mViewModel;
    // When the model is null, each registration is dropped and each field gets null text.
    androidx.databinding.ObservableField number_ = viewModel != null ? viewModel.number : null;
    updateRegistration(0, number_);
    androidx.databinding.ObservableField part_ = viewModel != null ? viewModel.part : null;
    updateRegistration(1, part_);
    androidx.databinding.ObservableField count_ = viewModel != null ? viewModel.count : null;
    updateRegistration(2, count_);
    BindingText.setText(this.number, number_ != null ? number_.get() : null);
    BindingText.setText(this.part, part_ != null ? part_.get() : null);
    BindingText.setText(this.count, count_ != null ? count_.get() : null);
    // Clears the listener when there is no model. The RecyclerView is not touched here.
    this.addTag.setOnClickListener(viewModel != null ? viewModel.clickListener : null);
  }
}
