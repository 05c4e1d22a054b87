/*
 * Wraps the inflated hh_expert_more_mdt layout, whose root is itself a TextView, so callers reach
 * that one view through rootView or getRoot. Both inflate overloads end in bind, which only casts
 * the root and looks up no children.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pacs.app.galmenix.com.R;
import unnamed.BindingErrors;

/**
 * Binding for hh_expert_more_mdt: the row that shows all of a team group.
 */
public final class HhExpertMoreMdtBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HhExpertMoreMdtBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhExpertMoreMdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhExpertMoreMdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs;
    // the optional addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_expert_more_mdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhExpertMoreMdtBinding bind(@NonNull View rootView) {
    return new HhExpertMoreMdtBinding((TextView) rootView);
  }
}
