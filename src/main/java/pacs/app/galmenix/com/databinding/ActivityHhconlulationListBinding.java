/*
 * Binds the activity_hhconlulation_list layout, whose top view is a DrawerLayout containing a
 * RecyclerView, a floating action button and a NavigationView. The root also serves as the
 * drawerLayout field, so rootView and drawerLayout refer to the same object. bind looks up each
 * remaining child by id, and a missing one leads to the shared error path.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityHhconlulationListBinding implements ViewBinding {
@NonNull
public final DrawerLayout rootView;

@NonNull
public final RecyclerView consulationListRecycle;

/**
 * Same object as rootView: bind fills it from the root itself rather than from an id lookup.
 */
@NonNull
public final DrawerLayout drawerLayout;

@NonNull
public final FloatingActionButton fab;

@NonNull
public final NavigationView navigationUser;

public ActivityHhconlulationListBinding(@NonNull DrawerLayout rootView,
    @NonNull RecyclerView consulationListRecycle, @NonNull DrawerLayout drawerLayout,
    @NonNull FloatingActionButton fab, @NonNull NavigationView navigationUser) {
  this.rootView = rootView;
  this.consulationListRecycle = consulationListRecycle;
  this.drawerLayout = drawerLayout;
  this.fab = fab;
  this.navigationUser = navigationUser;
}

@NonNull
@Override
public DrawerLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHhconlulationListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHhconlulationListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_hhconlulation_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityHhconlulationListBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing id is reported.
  int id;
  missingId: {
    id = R.id.consulation_list_recycle;
    RecyclerView consulationListRecycle = ViewBindings.findChildViewById(rootView, id);
    if (consulationListRecycle == null) {
      break missingId;
    }

    // findChildViewById searches only beneath the root, so the drawer, which is the root itself,
    // is taken by cast instead. This cast also requires the top view to be a DrawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    id = R.id.fab;
    FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
    if (fab == null) {
      break missingId;
    }

    // This is the last lookup, so reaching the return below means all three children exist.
    id = R.id.navigation_user;
    NavigationView navigationUser = ViewBindings.findChildViewById(rootView, id);
    if (navigationUser == null) {
      break missingId;
    }

    return new ActivityHhconlulationListBinding((DrawerLayout) rootView, consulationListRecycle,
        drawerLayout, fab, navigationUser);
  }
  // id holds whichever of consulation_list_recycle, fab or navigation_user failed first. The
  // drawer cast never changes id.
  String missingId = rootView.getResources().getResourceName(id);
  BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
  return null;
}
}
