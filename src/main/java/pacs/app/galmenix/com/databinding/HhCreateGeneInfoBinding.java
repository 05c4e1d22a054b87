/*
 * Exposes typed references to the ten views of hh_create_gene_info and holds the HHGeneViewModel
 * they display. The views are four text inputs, three radio buttons and three tip texts. Instances
 * come from inflate or bind, which all resolve R.layout.hh_create_gene_info through
 * ViewDataBinding. setViewModel, implemented in HhCreateGeneInfoBindingImpl, then fills the views.
 * HhCreateGeneSimpleInfoBinding uses the same model type to show a subset of these views.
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
 * Data-binding base of hh_create_gene_info; HhCreateGeneInfoBindingImpl applies the variables.
 */
public abstract class HhCreateGeneInfoBinding extends ViewDataBinding {
  /**
   * bloodSerial, organRegion, serialRegion and sliceSerial are the four inputs. The Impl watches
   * their typed text as well as setting it from the model.
   */
  @NonNull
  public final android.widget.EditText bloodSerial;

  /**
   * bloodTip, punctureTip and sectionTip only display text taken from the model fields of the same
   * names.
   */
  @NonNull
  public final android.widget.TextView bloodTip;

  @NonNull
  public final android.widget.EditText organRegion;

  /**
   * parafifn, puncture and section get their checked state and click listeners from the model.
   */
  @NonNull
  public final android.widget.RadioButton parafifn;

  @NonNull
  public final android.widget.RadioButton puncture;

  @NonNull
  public final android.widget.TextView punctureTip;

  @NonNull
  public final android.widget.RadioButton section;

  @NonNull
  public final android.widget.TextView sectionTip;

  @NonNull
  public final android.widget.EditText serialRegion;

  @NonNull
  public final android.widget.EditText sliceSerial;

  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel mViewModel;

  /**
   * The parameters follow the same order as indexes 1 to 10 in the Impl's sViewsWithIds. Adding or
   * removing a view means changing both lists together.
   */
  protected HhCreateGeneInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText bloodSerial, android.widget.TextView bloodTip, android.widget.EditText organRegion, android.widget.RadioButton parafifn, android.widget.RadioButton puncture, android.widget.TextView punctureTip, android.widget.RadioButton section, android.widget.TextView sectionTip, android.widget.EditText serialRegion, android.widget.EditText sliceSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodSerial = bloodSerial;
    this.bloodTip = bloodTip;
    this.organRegion = organRegion;
    this.parafifn = parafifn;
    this.puncture = puncture;
    this.punctureTip = punctureTip;
    this.section = section;
    this.sectionTip = sectionTip;
    this.serialRegion = serialRegion;
    this.sliceSerial = sliceSerial;
  }

  /**
   * With null, the next pass gives every input and tip null text, unchecks all three buttons and
   * removes their listeners.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreateGeneInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateGeneInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCreateGeneInfoBinding>inflateInternal(inflater, R.layout.hh_create_gene_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateGeneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateGeneInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhCreateGeneInfoBinding>inflateInternal(inflater, R.layout.hh_create_gene_info, null, false, component);
  }

  public static HhCreateGeneInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateGeneInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hh_create_gene_info.
    return (HhCreateGeneInfoBinding)bind(component, view, R.layout.hh_create_gene_info);
  }
}
