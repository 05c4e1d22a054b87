/*
 * Concrete binding for hh_patient_medic_base_info that only locates views. Its children are found
 * by plain resource ID and stored in the superclass fields, and no values are bound to them. With
 * no variables, executeBindings just clears the dirty flag that the constructor and invalidateAll
 * set, so hasPendingBindings is true only between those calls and the next rebind.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.widget.SectionTitleView;

public class HhPatientMedicBaseInfoBindingImpl extends HhPatientMedicBaseInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child ID to its slot in the bindings array. Slot 0 is the root, which is why
    // mapBindings is asked for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base_info_title, 1);
    sViewsWithIds.put(R.id.base_info, 2);
    sViewsWithIds.put(R.id.show_id, 3);
    sViewsWithIds.put(R.id.sf_doctor, 4);
    sViewsWithIds.put(R.id.main_doctor, 5);
    sViewsWithIds.put(R.id.hospital, 6);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  // -1 means unset
  public long mDirtyFlags = -1L;

  public HhPatientMedicBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  public HhPatientMedicBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slots follow the map above: 2 baseInfo, 1 baseInfoTitle, 6 hospital, 5 mainDoctor, 4
    // sfDoctor, 3 showId, reordered to match the superclass parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (SectionTitleView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; it keeps hasPendingBindings true until the next
        // executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any ID returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object _innerRemoteValue, int _mutableValueMask
) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
