/*
 * Declares the photo section's title, add-photo button and thumbnail views plus one bindable view
 * model, and the static factories that create or attach the binding. The inflate overloads without
 * a component use DataBindingUtil's default one and finish in inflateInternal with this layout's
 * id; bind wraps a view inflated from that layout. The setter is left to the Impl subclass, which
 * shows or hides the add-photo button from the model.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import pacs.app.galmenix.com.R;

/**
 * Data-binding base for hh_patient_medic_photo_layout: a photo section: title, the add-photo button (only while the section can be edited) and the thumbnails (only when there are some).
 */
public abstract class HhPatientMedicPhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final pacs.app.galmenix.com.patient.widget.SectionTitleView titleView;

  /**
   * Button whose visibility follows the model's edit flag.
   */
  @NonNull
  public final android.widget.ImageView selectPhoto;

  /**
   * Thumbnail strip; it is handed to callers as it is, with no value bound to it here.
   */
  @NonNull
  public final pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView thumbnailView;

  /**
   * The section's model; the subclass reads only its edit flag, and null counts as not editable.
   */
  @Bindable
  public pacs.app.galmenix.com.patient.widget.MedicPhotoVM mVm;

  public HhPatientMedicPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, pacs.app.galmenix.com.patient.widget.SectionTitleView titleView, android.widget.ImageView selectPhoto, pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.selectPhoto = selectPhoto;
    this.thumbnailView = thumbnailView;
  }

  public abstract void setVm(@Nullable pacs.app.galmenix.com.patient.widget.MedicPhotoVM vm);

  @Nullable
  public pacs.app.galmenix.com.patient.widget.MedicPhotoVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhPatientMedicPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientMedicPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhPatientMedicPhotoLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_medic_photo_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientMedicPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the root view itself.
    return ViewDataBinding.<HhPatientMedicPhotoLayoutBinding>inflateInternal(inflater, R.layout.hh_patient_medic_photo_layout, null, false, component);
  }

  public static HhPatientMedicPhotoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhPatientMedicPhotoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout's id to this type.
    return (HhPatientMedicPhotoLayoutBinding)bind(component, view, R.layout.hh_patient_medic_photo_layout);
  }
}
