/*
 * Collects the views of the screen that starts a consultation: the toolbar, a search field, the
 * department button, and a history list with its container. bind looks them up in the order
 * declared and builds the binding only when all five exist. Otherwise it passes the missing id to
 * BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pacs.app.galmenix.com.R;
import unnamed.BindingErrors;

/**
 * Binding for activity_hhcreate_consulation: search, department choice and the experts consulted before.
 */
public final class ActivityHhcreateConsulationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView searchLayout;

  @NonNull
  public final Button selectDepartBtn;

  @NonNull
  public final Toolbar toolbar;

  public ActivityHhcreateConsulationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyList, @NonNull TextView searchLayout, @NonNull Button selectDepartBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.searchLayout = searchLayout;
    this.selectDepartBtn = selectDepartBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhcreateConsulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhcreateConsulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then optionally added, so bind always sees this layout's root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hhcreate_consulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhcreateConsulationBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // Breaking out of this labelled block skips the constructor call and leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.select_depart_btn;
      Button selectDepartBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectDepartBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up last; when several views are missing, the first in this order is
      // the one named, starting with history_layout.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here with a
      // ClassCastException.
      return new ActivityHhcreateConsulationBinding((LinearLayout) rootView, historyLayout, historyList, searchLayout, selectDepartBtn, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingErrors.fail returns normally, in which case the caller receives null
    // rather than a binding.
    return null;
  }
}
