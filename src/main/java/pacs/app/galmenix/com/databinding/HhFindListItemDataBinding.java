/*
 * Gives direct access to the brief, group and title TextViews and the QMUILinearLayout container
 * of an inflated hh_find_list_item_data under its FrameLayout root. Each inflate overload builds
 * the tree and ends in bind. bind creates the binding only after all four children have been found
 * by id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import pacs.app.galmenix.com.R;
import unnamed.BindingErrors;

/**
 * Binding for hh_find_list_item_data: one research project card.
 */
public final class HhFindListItemDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView brief;

  @NonNull
  public final QMUILinearLayout container;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView title;

  public HhFindListItemDataBinding(@NonNull FrameLayout rootView, @NonNull TextView brief, @NonNull QMUILinearLayout container, @NonNull TextView group, @NonNull TextView title) {
    this.rootView = rootView;
    this.brief = brief;
    this.container = container;
    this.group = group;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhFindListItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhFindListItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the optional addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_find_list_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhFindListItemDataBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      // Lookup order is brief, container, group, title, and id holds the one being tried, so the
      // first missing child in that order is named. With container and title both absent, the
      // message names container.
      id = R.id.brief;
      TextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.container;
      QMUILinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HhFindListItemDataBinding((FrameLayout) rootView, brief, container, group, title);
    }
    // The failing id is turned into its full resource name and passed to BindingErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
