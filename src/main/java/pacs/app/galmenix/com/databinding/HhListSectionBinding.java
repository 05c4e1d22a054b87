/*
 * Binds the hh_list_section layout, a LinearLayout root with one title TextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind is the only way to get an instance
 * because the constructor is private. A missing title ends in a NullPointerException that names
 * the id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

/**
 * View binding of hh_list_section, a letter header of the marker list.
 */
public final class HhListSectionBinding implements ViewBinding {
  /**
   * Private here, unlike the other bindings in this package, so the root is reached only through
   * getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  private HhListSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by hand when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hh_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout, even when the
      // title was found.
      return new HhListSectionBinding((android.widget.LinearLayout) rootView, title);
    }
    // id is always R.id.title here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
