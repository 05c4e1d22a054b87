/*
 * Holds typed references to the views of R.layout.activity_patient_medic_search_layout, so callers
 * need no id lookups. The inflate methods inflate that layout and pass its root to bind. bind
 * finds each required child by id, wraps the included toolbar in its own
 * HhSystemToolbarLayoutBinding, and hands everything to the constructor. All fields are final and
 * set once, so a binding stays tied to the view tree it was built from. Callers reach the top view
 * through getRoot.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.XEditText;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

import unnamed.BindingErrors;

public final class ActivityPatientMedicSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView popMenu;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final XEditText search;

  @NonNull
  public final ProgressRelativeLayout status;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Binding of the included toolbar rather than a raw view; the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  /**
   * The child with id R.id.view, which is a different view from rootView, the layout's top
   * element.
   */
  @NonNull
  public final RelativeLayout view;

  public ActivityPatientMedicSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popMenu, @NonNull RecyclerView recycler, @NonNull XEditText search,
      @NonNull ProgressRelativeLayout status, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull HhSystemToolbarLayoutBinding toolbarLayout, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.popMenu = popMenu;
    this.recycler = recycler;
    this.search = search;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.toolbarLayout = toolbarLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientMedicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientMedicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand, so root is
    // always the layout's own top view and not the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_patient_medic_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivityPatientMedicSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before the lookup, so a break leaves id naming
    // the first absent view, and the code after the block reports it.
    missingId: {
      id = R.id.pop_menu;
      TextView popMenu = ViewBindings.findChildViewById(rootView, id);
      if (popMenu == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      XEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.status;
      ProgressRelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Only the toolbar's root is checked here; HhSystemToolbarLayoutBinding.bind then checks
      // that layout's own children.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityPatientMedicSearchLayoutBinding((RelativeLayout) rootView, popMenu,
          recycler, search, status, swipeLayout, binding_toolbarLayout, view);
    }
    // Reached only through a break, so id holds the first missing view's id, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // null comes back only if BindingErrors.fail returns instead of throwing.
    return null;
  }
}
