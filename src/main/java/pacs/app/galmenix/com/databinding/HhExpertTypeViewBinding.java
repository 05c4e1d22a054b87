/*
 * Declares the views and the model variable of hh_expert_type_view for the data-binding runtime,
 * which creates the concrete subclass through ViewDataBinding.inflateInternal or the static bind.
 * The subclass implements setModel and stores the model in mModel, which getModel returns. Every
 * factory here uses the layout id R.layout.hh_expert_type_view, and the overloads without a
 * component pass DataBindingUtil's default one.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.view.HHExpertTypeView.TypeViewModel;

/**
 * Data-binding base for hh_expert_type_view: one badge per service type the expert offers.
 */
public abstract class HhExpertTypeViewBinding extends ViewDataBinding {
  /**
   * typeLayout is the only view of this layout that has an id, so it is the only child exposed
   * here.
   */
  @NonNull
  public final FrameLayout typeLayout;

  /** Set by setModel; read when the bindings run. */
  public TypeViewModel mModel;

  /**
   * localFieldCount is how many observables the subclass may register for change callbacks; the
   * subclass passes 5, one per service flag.
   */
  public HhExpertTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeLayout = typeLayout;
  }

  public abstract void setModel(@Nullable TypeViewModel model);

  @Nullable
  public TypeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static HhExpertTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HhExpertTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhExpertTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhExpertTypeViewBinding>inflateInternal(inflater, R.layout.hh_expert_type_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HhExpertTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhExpertTypeViewBinding>inflateInternal(inflater, R.layout.hh_expert_type_view, null, false, component);
  }

  public static HhExpertTypeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhExpertTypeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding registered for this layout id, so the cast holds when view is
    // the root of hh_expert_type_view.
    return (HhExpertTypeViewBinding)bind(component, view, R.layout.hh_expert_type_view);
  }
}
