/*
 * Wraps the inflated activity_invite_home tree: the toolbar, the HHSearchBar, and a history area
 * that holds a list. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds the four required children in order and builds the binding only when every one is present.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.widget.HHSearchBar;
import unnamed.BindingErrors;

/**
 * Binding for activity_invite_home: the search bar and the names searched before.
 */
public final class ActivityInviteHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HHSearchBar searchBar;

  @NonNull
  public final Toolbar toolbar;

  public ActivityInviteHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout historyLayout, @NonNull RecyclerView recyclerView, @NonNull HHSearchBar searchBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. attachToParent true adds the root
    // afterwards, and then a non-null parent is needed.
    View root = inflater.inflate(R.layout.activity_invite_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteHomeBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      id = R.id.history_layout;
      // id is assigned before each lookup, so a failed lookup leaves the missing view's id for the
      // message.
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The search bar found at search_bar is cast to HHSearchBar, so the layout must declare that
      // class there.
      HHSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; any other root type fails here.
      return new ActivityInviteHomeBinding((LinearLayout) rootView, historyLayout, recyclerView, searchBar, toolbar);
    }
    // getResourceName gives the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
