/*
 * Wraps hh_find_create_top_layout, whose root is a single TextView, so there are no children to
 * look up and bind only casts the root.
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
 * Binding for hh_find_create_top_layout: the create list's header text.
 */
public final class HhFindCreateTopLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HhFindCreateTopLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhFindCreateTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhFindCreateTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by addView makes bind receive the TextView itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_find_create_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhFindCreateTopLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a TextView fails here with ClassCastException.
    return new HhFindCreateTopLayoutBinding((TextView) rootView);
  }
}
