/*
 * Holds the container, date, icon, state and title views of an inflated hh_find_list_item_live
 * under its FrameLayout root. The inflate overloads create the tree unattached, optionally add it
 * to the parent, and then call bind. bind looks up the five children by id in a fixed order and
 * builds the binding only when all are present.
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
 * Binding for hh_find_list_item_live: one live event card.
 */
public final class HhFindListItemLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  public HhFindListItemLiveBinding(@NonNull FrameLayout rootView, @NonNull QMUILinearLayout container, @NonNull TextView date, @NonNull ImageView icon, @NonNull TextView state, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.icon = icon;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhFindListItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhFindListItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout parameters but returns the
    // layout's own root for bind; addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.hh_find_list_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhFindListItemLiveBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      // The five lookups run container, date, icon, state, title, and id keeps the one last tried;
      // if state and title are both absent, the message names state.
      id = R.id.container;
      QMUILinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and the binding built only here, once all five children
      // have been found.
      return new HhFindListItemLiveBinding((FrameLayout) rootView, container, date, icon, state, title);
    }
    // getResourceName turns the failing numeric id into a readable resource name for
    // BindingErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
