/*
 * Implements the photo section binding with two dirty bits: 0x1 is set by setVm and 0x2 by
 * invalidateAll. The constructor finds the three child views through an id map, captures the root
 * and marks everything dirty. The first executeBindings pass then sets the add-photo button's
 * visibility from the model's edit flag. Later setVm calls repeat that pass; this class never
 * writes the title and thumbnail views.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import pacs.app.galmenix.com.R;

/**
 * Binds hh_patient_medic_photo_layout: slot 0 is the root: a photo section: title, the add-photo button (only while the section can be edited) and the thumbnails (only when there are some).
 */
public class HhPatientMedicPhotoLayoutBindingImpl extends HhPatientMedicPhotoLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 3 are found by view id, so the layout needs these ids but no binding tags on the
    // children.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.select_photo, 2);
    sViewsWithIds.put(R.id.thumbnail_view, 3);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public HhPatientMedicPhotoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public HhPatientMedicPhotoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (pacs.app.galmenix.com.patient.widget.SectionTitleView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 0x2; both bits fall inside the 0x3 mask of
      // executeBindings.
      mDirtyFlags = 0x2L;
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
    // Only id 14 is accepted; any other id returns false and leaves mVm unchanged.
    if (14 == variableId) {
      setVm((pacs.app.galmenix.com.patient.widget.MedicPhotoVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable pacs.app.galmenix.com.patient.widget.MedicPhotoVM vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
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
    if ((dirtyFlags & 0x3L) != 0) {
      pacs.app.galmenix.com.patient.widget.MedicPhotoVM vm = mVm;
      // Example: a null model, or getEdit returning false, gives GONE; only a non-null model
      // returning true makes the button VISIBLE.
      boolean edit = vm != null && vm.getEdit();
      this.selectPhoto.setVisibility(edit ? View.VISIBLE : View.GONE);
    }
  }
}
