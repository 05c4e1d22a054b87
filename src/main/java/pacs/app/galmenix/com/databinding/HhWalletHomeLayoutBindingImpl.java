/*
 * Fills hh_wallet_home_layout from a HHWalletHomeViewModel. setViewModel registers the model's
 * five observables as local fields 0 to 4 and requests a rebind. A change in any of them sets the
 * single dirty bit through onFieldChange. executeBindings then copies the money, status and score
 * values, the agreement state and the click listeners onto the views in one pass, and the checkbox
 * writes its state back into agreed.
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
 * Binds hh_wallet_home_layout to its HHWalletHomeViewModel. Every observable of the view model is a local field; a
 * change of any of them, or a new view model, rebinds the whole layout. Text inputs write back
 * into their ObservableField.
 */
public class HhWalletHomeLayoutBindingImpl extends HhWalletHomeLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the four id-bearing views to slots 1 to 4 of the 11-slot array that mapBindings fills;
    // slot 0 and slots 5 to 10 hold the root and the other bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.news_view, 2);
    sViewsWithIds.put(R.id.loading_text, 3);
    sViewsWithIds.put(R.id.protocol_tip, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView5;
  @NonNull
  public final android.widget.TextView mboundView6;
  @NonNull
  public final android.widget.TextView mboundView7;
  @NonNull
  public final android.widget.TextView mboundView8;
  @NonNull
  public final android.widget.CheckBox mboundView9;
  @NonNull
  public final android.widget.Button mboundView10;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  public HhWalletHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root at 0 and one per bound child.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public HhWalletHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 reserves local field ids 0 to 4, the ones setViewModel registers.
    super(bindingComponent, root, 5
      , (android.widget.TextView) bindings[3]
      , (pacs.app.galmenix.com.user.wallet.widget.HHWalletNewsView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.CheckBox) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.Button) bindings[10];
    this.mboundView10.setTag(null);

    setRootTag(root);
    // Replaces the all-ones start value with the one dirty bit and schedules the first binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    if (BR.viewModel == variableId) {
      setViewModel((pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel viewModel) {
    // Passing null for a null model removes the earlier registration at that id, so an old model's
    // fields stop triggering rebinds.
    updateRegistration(0, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.allMoney));
    updateRegistration(1, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.settlingMoney));
    updateRegistration(2, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.statusField));
    updateRegistration(3, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.scoreVisible));
    updateRegistration(4, (androidx.databinding.Observable) (viewModel == null ? null : viewModel.agreed));
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every registered field id is 0 or above, so a change in any of the five marks the whole
    // layout dirty; returning true makes ViewDataBinding schedule the rebind.
    if (localFieldId >= 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private static CharSequence toText(Object value) {
    // Null stays null, text is kept as it is and any other value uses toString, so an Integer 120
    // shows as "120".
    return value == null ? null : value instanceof CharSequence ? (CharSequence) value : value.toString();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock, so a change arriving while views update sets the
    // bit again and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel vm = mViewModel;
    // With no model the views keep their previous content; with a model, each of its observable
    // fields must be non-null, since each is read with get.
    if ((dirtyFlags & 0x1L) != 0 && vm != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toText(vm.allMoney.get()));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, toText(vm.settlingMoney.get()));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, toText(vm.statusField.get()));
      this.mboundView7.setOnClickListener(vm.certClickListener);
      this.mboundView8.setVisibility(vm.scoreVisible.get() ? android.view.View.VISIBLE : android.view.View.GONE);
      // The old listener is removed before setChecked so setting the box from the model does not
      // write back into agreed and trigger another rebind.
      this.mboundView9.setOnCheckedChangeListener(null);
      this.mboundView9.setChecked(vm.agreed.get());
      final androidx.databinding.ObservableBoolean agreed = vm.agreed;
      // The listener captures this model's agreed, so toggling the box sets that field, which in
      // turn marks the binding dirty.
      this.mboundView9.setOnCheckedChangeListener((button, checked) -> agreed.set(checked));
      this.protocolTip.setOnClickListener(vm.protocolClickListener);
      this.mboundView10.setOnClickListener(vm.withdrawClickListener);
    }
  }
}
