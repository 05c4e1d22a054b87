/*
 * Exposes the four children of an inflated hh_find_create_item_layout under its FrameLayout root:
 * a QMUILinearLayout container, description and title TextViews, and an icon. The inflate
 * overloads build the tree and pass it to bind, which must find every child by id before it
 * constructs the binding.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import pacs.app.galmenix.com.R;
import unnamed.BindingErrors;

/**
 * Binding for hh_find_create_item_layout: one kind of cooperation.
 */
public final class HhFindCreateItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout container;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public HhFindCreateItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull QMUILinearLayout container, @NonNull TextView des, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.des = des;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhFindCreateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhFindCreateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching by addView keeps the returned
    // root the layout's own FrameLayout, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_find_create_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhFindCreateItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      // Children are checked in the order container, des, icon, title, and the first absent one is
      // reported; with des and title both missing, the message names des.
      id = R.id.container;
      QMUILinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here.
      return new HhFindCreateItemLayoutBinding((FrameLayout) rootView, container, des, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
