/*
 * References the four views of hh_create_gene_simple_info, two inputs and two tip texts, and the
 * HHGeneViewModel shown in them. It uses the same model type as HhCreateGeneInfoBinding but covers
 * only bloodSerial, bloodTip, sliceSerial and sectionTip. It has no radio buttons or region
 * inputs. Obtain it from inflate or bind, then pass the model to setViewModel, which
 * HhCreateGeneSimpleInfoBindingImpl implements.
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
 * Data-binding base of hh_create_gene_simple_info; HhCreateGeneSimpleInfoBindingImpl applies the variables.
 */
public abstract class HhCreateGeneSimpleInfoBinding extends ViewDataBinding {
  /**
   * bloodSerial and sliceSerial are inputs. The Impl watches their typed text and also writes to
   * them from the model.
   */
  @NonNull
  public final android.widget.EditText bloodSerial;

  /**
   * bloodTip and sectionTip only show text from the model.
   */
  @NonNull
  public final android.widget.TextView bloodTip;

  @NonNull
  public final android.widget.EditText sliceSerial;

  @NonNull
  public final android.widget.TextView sectionTip;

  @Bindable
  protected pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel mViewModel;

  /**
   * The parameter order matches indexes 1 to 4 of the Impl's sViewsWithIds, and the Impl passes 4
   * local fields.
   */
  protected HhCreateGeneSimpleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText bloodSerial, android.widget.TextView bloodTip, android.widget.EditText sliceSerial, android.widget.TextView sectionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodSerial = bloodSerial;
    this.bloodTip = bloodTip;
    this.sliceSerial = sliceSerial;
    this.sectionTip = sectionTip;
  }

  /**
   * With null, all four views get null text on the next pass.
   */
  public abstract void setViewModel(@Nullable pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel viewModel);

  @Nullable
  public pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HhCreateGeneSimpleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateGeneSimpleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<HhCreateGeneSimpleInfoBinding>inflateInternal(inflater, R.layout.hh_create_gene_simple_info, root, attachToRoot, component);
  }

  @NonNull
  public static HhCreateGeneSimpleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCreateGeneSimpleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view stays detached.
    return ViewDataBinding.<HhCreateGeneSimpleInfoBinding>inflateInternal(inflater, R.layout.hh_create_gene_simple_info, null, false, component);
  }

  public static HhCreateGeneSimpleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCreateGeneSimpleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hh_create_gene_simple_info.
    return (HhCreateGeneSimpleInfoBinding)bind(component, view, R.layout.hh_create_gene_simple_info);
  }
}
