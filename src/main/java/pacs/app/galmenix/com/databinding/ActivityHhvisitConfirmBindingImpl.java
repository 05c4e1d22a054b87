/*
 * Fills the views of activity_hhvisit_confirm from an HHConfirmViewModel. setViewModel only stores
 * the model and marks it dirty. executeBindings then registers the model's way, date, price and
 * description fields in local slots 0 to 3, writes their values through BindingText and sets three
 * click listeners. A later change in any of those fields sets the dirty bit again, so the next
 * pass repeats all of it.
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
 * Applies the variables of activity_hhvisit_confirm to its views (see executeBindings).
 */
public class ActivityHhvisitConfirmBindingImpl extends ActivityHhvisitConfirmBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the seven view ids to binding slots 1 to 7; slot 0 is the root, making eight in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.way, 2);
    sViewsWithIds.put(R.id.date, 3);
    sViewsWithIds.put(R.id.price, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.help, 6);
    sViewsWithIds.put(R.id.submit, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityHhvisitConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityHhvisitConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, one for each observed field of the view model.
    super(bindingComponent, root, 4
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The supplier reads mViewModel each time it is called, so the watchers follow a view model
    // set after construction.
    BindingText.watchText(this.way, () -> mViewModel == null ? null : mViewModel.way);
    BindingText.watchText(this.description, () -> mViewModel == null ? null : mViewModel.description);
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
      setViewModel((pacs.app.galmenix.com.consultation.visit.HHConfirmViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.consultation.visit.HHConfirmViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slots 0 to 3 are ever registered, so any other id is refused.
    if (localFieldId >= 0 && localFieldId < 4) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared without being read: every pass redoes all bindings, whatever changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.consultation.visit.HHConfirmViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField o0_ = viewModel != null ? viewModel.way : null;
    // Registration happens on every pass, so a new view model's fields replace the old ones here,
    // and null unregisters the slot.
    updateRegistration(0, o0_);
    androidx.databinding.ObservableField o1_ = viewModel != null ? viewModel.date : null;
    updateRegistration(1, o1_);
    androidx.databinding.ObservableField o2_ = viewModel != null ? viewModel.price : null;
    updateRegistration(2, o2_);
    androidx.databinding.ObservableField o3_ = viewModel != null ? viewModel.description : null;
    updateRegistration(3, o3_);
    // With no view model, each text gets null and, below, each listener is cleared.
    BindingText.setText(this.way, o0_ != null ? o0_.get() : null);
    BindingText.setText(this.date, o1_ != null ? o1_.get() : null);
    BindingText.setText(this.price, o2_ != null ? o2_.get() : null);
    BindingText.setText(this.description, o3_ != null ? o3_.get() : null);
    // Taps on date, help and submit go to the model's listeners; way, price and description get no
    // click listener here.
    this.date.setOnClickListener(viewModel != null ? viewModel.dateClickListener : null);
    this.help.setOnClickListener(viewModel != null ? viewModel.helpClickListener : null);
    this.submit.setOnClickListener(viewModel != null ? viewModel.submitClickListener : null);
  }
}
