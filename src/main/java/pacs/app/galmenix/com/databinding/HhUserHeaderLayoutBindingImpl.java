/*
 * Fills the user header from an HHUserViewModel: the name, a view shown only for specialDoctor,
 * the hospital, the department title, and a click listener on the last text view. setHeaderModel
 * registers hospital and departmentTitle as local fields 0 and 1, stores the model and sets the
 * one dirty bit; a change to either observable sets that bit again. executeBindings copies and
 * clears the bit and, only while a model is set, rewrites all five bound views together. The
 * avatar is exposed by the base class and never touched here.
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
 * Binds hh_user_header_layout to its HHUserViewModel. Every observable of the view model is a local field; a
 * change of any of them, or a new view model, rebinds the whole layout. Text inputs write back
 * into their ObservableField.
 */
public class HhUserHeaderLayoutBindingImpl extends HhUserHeaderLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slot 1 the avatar, found by id. Slots 2 to 6 are the views that carry
    // binding expressions without an id, so mapBindings needs 7 entries.
    sViewsWithIds.put(R.id.avatar, 1);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.TextView mboundView4;
  @NonNull
  public final android.widget.TextView mboundView5;
  @NonNull
  public final android.widget.TextView mboundView6;

  // Invalidate flag
  public long mDirtyFlags = -1L;

  /**
   * Seven slots cover the root, the avatar and the five bound text views.
   */
  public HhUserHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public HhUserHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one each for hospital and departmentTitle.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Each bound view's tag is cleared once mapBindings has used it to place the view in its slot.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);

    setRootTag(root);
    // Marks the layout dirty so the first pass runs even before a model is set.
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
    if (BR.headerModel == variableId) {
      setHeaderModel((pacs.app.galmenix.com.user.viewModel.HHUserViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHeaderModel(@Nullable pacs.app.galmenix.com.user.viewModel.HHUserViewModel headerModel) {
    // Registration happens here rather than in executeBindings, so replacing the model moves the
    // listeners at once. A null model or null field unregisters that slot.
    updateRegistration(0, (androidx.databinding.Observable) (headerModel == null ? null : headerModel.hospital));
    updateRegistration(1, (androidx.databinding.Observable) (headerModel == null ? null : headerModel.departmentTitle));
    this.mHeaderModel = headerModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.headerModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any non-negative slot counts, so a change in hospital (slot 0) or departmentTitle (slot 1)
    // leads to a full rebind.
    if (localFieldId >= 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private static CharSequence toText(Object value) {
    // Null stays null and text passes through unchanged. Anything else goes through toString, so
    // an Integer 12 becomes "12".
    return value == null ? null : value instanceof CharSequence ? (CharSequence) value : value.toString();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a change during the update sets the bit again
      // for a later pass.
      mDirtyFlags = 0;
    }
    pacs.app.galmenix.com.user.viewModel.HHUserViewModel vm = mHeaderModel;
    // With no model, the views are left as they are, so they keep what the last model put there.
    if ((dirtyFlags & 0x1L) != 0 && vm != null) {
      // name, specialDoctor and editClickListener are read as plain fields, so a change to them
      // shows only after another event triggers a rebind.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toText(vm.name));
      // GONE rather than INVISIBLE, so the hidden view takes no space in the header.
      this.mboundView3.setVisibility(vm.specialDoctor ? android.view.View.VISIBLE : android.view.View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toText(vm.hospital.get()));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toText(vm.departmentTitle.get()));
      // The listener is replaced on every pass, and a null listener clears the previous one.
      this.mboundView6.setOnClickListener(vm.editClickListener);
    }
  }
}
