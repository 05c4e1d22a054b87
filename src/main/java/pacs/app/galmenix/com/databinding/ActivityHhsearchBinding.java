/*
 * Gives typed access to the cancel button, recycler view, edit field and toolbar of
 * activity_hhsearch. The inflate overloads inflate the layout unattached and add it to the parent
 * only on request. Both finish in bind, which resolves the four children by id in a fixed order
 * and builds the binding from them and the root. Callers read the public final fields; nothing
 * here changes the views.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for activity_hhsearch: the search field, its cancel button and the history list.
 */
public final class ActivityHhsearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Toolbar toolbar;

  public ActivityHhsearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull RecyclerView recyclerView, @NonNull EditText searchEdit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hhsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhsearchBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // Children are checked as cancel_btn, recycler_view, search_edit, then toolbar; if both the
    // first and the last are absent, the message names cancel_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityHhsearchBinding((LinearLayout) rootView, cancelBtn, recyclerView, searchEdit, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message; bind
    // returns null only if BindingErrors.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
