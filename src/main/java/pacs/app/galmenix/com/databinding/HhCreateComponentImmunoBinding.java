/*
 * Binds hh_create_component_immuno, whose root is an HHImmunoView from the immuno widget package;
 * bind casts that root and passes the same reference as both constructor arguments, so immunoView
 * and getRoot give one object.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.immuno.HHImmunoView;

import unnamed.BindingErrors;

public final class HhCreateComponentImmunoBinding implements ViewBinding {
  @NonNull
  public final HHImmunoView rootView;

  @NonNull
  public final HHImmunoView immunoView;

  public HhCreateComponentImmunoBinding(@NonNull HHImmunoView rootView,
      @NonNull HHImmunoView immunoView) {
    this.rootView = rootView;
    this.immunoView = immunoView;
  }

  @Override
  @NonNull
  public HHImmunoView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCreateComponentImmunoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCreateComponentImmunoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_create_component_immuno, parent, false);
    // parent.addView needs a non-null parent, so null with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCreateComponentImmunoBinding bind(@NonNull View rootView) {
    // Null is reported through BindingErrors.throwError.
    if (rootView == null) {
      BindingErrors.throwError("rootView");
      return null;
    }

    // Fails with ClassCastException on any other root type.
    HHImmunoView immunoView = (HHImmunoView) rootView;

    return new HhCreateComponentImmunoBinding((HHImmunoView) rootView, immunoView);
  }
}
