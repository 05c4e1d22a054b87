/*
 * Abstract data-binding base for hh_patient_complete_section, exposing a single TextView for the
 * section title. Instances come from the androidx data binding framework: inflateInternal and the
 * three-argument bind pass this layout id, and the framework returns the generated subclass for
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent() and end in the
 * deprecated forms that take a component.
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
 * Data-binding base for hh_patient_complete_section: the "completed" header of the patient list.
 */
public abstract class HhPatientCompleteSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionTitle;

  /**
   * The generated subclass passes the root, its local field count and the title view found by
   * mapping the inflated tree.
   */
  public HhPatientCompleteSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static HhPatientCompleteSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this and the component-taking form follow the same
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhPatientCompleteSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhPatientCompleteSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework inflates R.layout.hh_patient_complete_section and binds it. A true
    // attachToRoot adds the result to root, which must then be non-null.
    return ViewDataBinding.<HhPatientCompleteSectionBinding>inflateInternal(inflater, R.layout.hh_patient_complete_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhPatientCompleteSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the root is detached and has no container layout params.
    return ViewDataBinding.<HhPatientCompleteSectionBinding>inflateInternal(inflater, R.layout.hh_patient_complete_section, null, false, component);
  }

  public static HhPatientCompleteSectionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhPatientCompleteSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework resolves the binding class by layout id; the cast narrows the result to this
    // base type.
    return (HhPatientCompleteSectionBinding)bind(component, view, R.layout.hh_patient_complete_section);
  }
}
