/*
 * Concrete binding for hh_patient_list_item_layout that copies a PatientListItem onto the row's
 * views. It sets the name, date and diagnosis texts, picks a date color by completion, sets the
 * sfIcon visibility, and builds an ID text from the item and the Context. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock and writes only the views whose inputs changed. The lock guards
 * mDirtyFlags, so a setter that runs alongside a rebind cannot lose its bit.
 */
package pacs.app.galmenix.com.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.patient.entity.PatientListItem;

public class HhPatientListItemLayoutBindingImpl extends HhPatientListItemLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts and no views mapped by plain ID, mapBindings finds every view
    // through its binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final QMUIRelativeLayout mboundView0;

  // -1 means unset; bit 0x1 patient, bit 0x2 context, bit 0x4 invalidate all
  public long mDirtyFlags = -1L;

  public HhPatientListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 plus the five bound children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  public HhPatientListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slot order is 3 date, 4 diagnosis, 5 sfIcon, 2 idText, 1 name, arranged to match the
    // superclass parameter order. Swapping indices would bind views to the wrong fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The tags used to map the views are cleared once each view is held in a field.
    this.date.setTag(null);
    this.diagnosis.setTag(null);
    this.sfIcon.setTag(null);
    this.idText.setTag(null);
    this.mboundView0 = (QMUIRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind writes all views even before any variable is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the bit rather than ORing it, since 0x4 alone selects every branch in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Also true for the initial -1, until the first executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // IDs 9 and 1 match those passed to notifyPropertyChanged by setPatient and setContext. Any
    // other ID returns false, meaning the variable is not part of this layout. A value of the
    // wrong type throws ClassCastException at the cast.
    if (9 == variableId) {
      setPatient((PatientListItem) variable);
    }
    else if (1 == variableId) {
      setContext((Context) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPatient(@Nullable PatientListItem Patient) {
    this.mPatient = Patient;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property observers are notified with the same ID that setVariable accepts for this variable.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setContext(@Nullable Context Context) {
    this.mContext = Context;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object _innerRemoteValue, int _mutableValueMask
) {
    // The superclass is given a local field count of 0, so no observable field is tracked and this
    // always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under the lock. A setter that runs after this point sets a fresh
      // bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PatientListItem patient = mPatient;
    Context context = mContext;
    int datePatientIsCompleteDateTextViewRColorHhTabSelectDatePatientIsCompleteDateTextViewRColorHhBlack646464 = 0;
    int sfIconVisibility = 0;
    java.lang.String patientDate = null;
    java.lang.String patientName = null;
    java.lang.String patientDiagnosis = null;
    java.lang.String patientIdStrContext = null;
    // Mask 0x7 covers patient, context and invalidate-all, while 0x5 covers only patient and
    // invalidate-all. For example, setContext alone leaves 0x2, so 0x2 & 0x5 is 0 and only idText
    // is rewritten through idStr with the new context. setPatient alone leaves 0x1, which rewrites
    // every view.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        boolean patientComplete = false;
        boolean patientIsSF = false;
        // A null patient leaves the texts null and both flags false, so date gets hh_tab_select
        // and sfIcon is GONE.
        if ((patient) != (null)) {
          // read patient.date
          patientDate = patient.getDate();
          // read patient.complete
          patientComplete = patient.isComplete();
          // read patient.name
          patientName = patient.getName();
          // read patient.diagnosis
          patientDiagnosis = patient.getDiagnosis();
          // read patient.isSF
          patientIsSF = patient.isSF();
        }
        if(patientComplete) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(patientIsSF) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }

        // Complete items use hh_black_646464 and all others use hh_tab_select.
        // getColorFromResource resolves the color through the date view.
        datePatientIsCompleteDateTextViewRColorHhTabSelectDatePatientIsCompleteDateTextViewRColorHhBlack646464 = ViewDataBinding.getColorFromResource(date, patientComplete ? R.color.hh_black_646464 : R.color.hh_tab_select);
        sfIconVisibility = ((patientIsSF) ? (View.VISIBLE) : (View.GONE));
      }
      // read patient != null ? patient.idStr(context) : null
      patientIdStrContext = ((patient) != (null)) ? patient.idStr(context) : null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.date, patientDate);
      this.date.setTextColor(datePatientIsCompleteDateTextViewRColorHhTabSelectDatePatientIsCompleteDateTextViewRColorHhBlack646464);
      TextViewBindingAdapter.setText(this.diagnosis, patientDiagnosis);
      this.sfIcon.setVisibility(sfIconVisibility);
      TextViewBindingAdapter.setText(this.name, patientName);
    }
    // idText depends on both variables, so it is written when either one, or invalidate-all, is
    // dirty.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.idText, patientIdStrContext);
    }
  }
}
