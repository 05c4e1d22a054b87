/*
 * Holds typed references for the activity_hhconsulation_detail layout, the largest binding in this
 * set. Its fields are a message keyboard bar, a detail menu and a FrameLayout for it, three
 * HHNotifyView views, a RecyclerView, a SwipeRefreshLayout, a ProgressRelativeLayout for status,
 * the shared toolbar binding and an inner RelativeLayout. bind resolves these eleven children in a
 * fixed order and hands them to the constructor. Inflation always goes through bind, so every
 * field of a returned instance is non-null.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuLayout;
import pacs.app.galmenix.com.message.widget.HHMessageKeyboard;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;
import pacs.app.galmenix.com.uikit.widget.HHNotifyView;

import unnamed.BindingErrors;

public final class ActivityHhconsulationDetailBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootView;

@NonNull
public final HHMessageKeyboard keyboardBar;

@NonNull
public final HHDetailMenuLayout menu;

@NonNull
public final FrameLayout menuLayout;

/**
 * notifyBingli, notifyCommon and notifyView share a type, so only their ids tell them apart.
 * Pairing any of the three with the wrong id would still bind without error.
 */
@NonNull
public final HHNotifyView notifyBingli;

@NonNull
public final HHNotifyView notifyCommon;

@NonNull
public final HHNotifyView notifyView;

@NonNull
public final RecyclerView recycler;

@NonNull
public final ProgressRelativeLayout status;

@NonNull
public final SwipeRefreshLayout swipeLayout;

@NonNull
public final HhSystemToolbarLayoutBinding toolbarLayout;

/**
 * Named view after its id, this is a child RelativeLayout distinct from rootView.
 */
@NonNull
public final RelativeLayout view;

/**
 * Twelve parameters, with the root first and the rest in the order bind resolves them. Adding a
 * view means changing the field, this signature and the call at the end of bind together.
 */
public ActivityHhconsulationDetailBinding(@NonNull RelativeLayout rootView,
    @NonNull HHMessageKeyboard keyboardBar, @NonNull HHDetailMenuLayout menu,
    @NonNull FrameLayout menuLayout, @NonNull HHNotifyView notifyBingli,
    @NonNull HHNotifyView notifyCommon, @NonNull HHNotifyView notifyView,
    @NonNull RecyclerView recycler, @NonNull ProgressRelativeLayout status,
    @NonNull SwipeRefreshLayout swipeLayout, @NonNull HhSystemToolbarLayoutBinding toolbarLayout,
    @NonNull RelativeLayout view) {
  this.rootView = rootView;
  this.keyboardBar = keyboardBar;
  this.menu = menu;
  this.menuLayout = menuLayout;
  this.notifyBingli = notifyBingli;
  this.notifyCommon = notifyCommon;
  this.notifyView = notifyView;
  this.recycler = recycler;
  this.status = status;
  this.swipeLayout = swipeLayout;
  this.toolbarLayout = toolbarLayout;
  this.view = view;
}

@NonNull
@Override
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHhconsulationDetailBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHhconsulationDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated with attach set to false so that the returned root is the layout's top view.
  // Attaching to parent, which must then be non-null, is done in the next step.
  View root = inflater.inflate(R.layout.activity_hhconsulation_detail, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityHhconsulationDetailBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing id is reported.
  int id;
  missingId: {
    // With eleven checks, id decides the message. For example, if recycler and view are both
    // absent, the chain stops at recycler and id stays R.id.recycler.
    id = R.id.keyboard_bar;
    HHMessageKeyboard keyboardBar = ViewBindings.findChildViewById(rootView, id);
    if (keyboardBar == null) {
      break missingId;
    }

    id = R.id.menu;
    HHDetailMenuLayout menu = ViewBindings.findChildViewById(rootView, id);
    if (menu == null) {
      break missingId;
    }

    id = R.id.menu_layout;
    FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
    if (menuLayout == null) {
      break missingId;
    }

    id = R.id.notify_bingli;
    HHNotifyView notifyBingli = ViewBindings.findChildViewById(rootView, id);
    if (notifyBingli == null) {
      break missingId;
    }

    id = R.id.notify_common;
    HHNotifyView notifyCommon = ViewBindings.findChildViewById(rootView, id);
    if (notifyCommon == null) {
      break missingId;
    }

    id = R.id.notify_view;
    HHNotifyView notifyView = ViewBindings.findChildViewById(rootView, id);
    if (notifyView == null) {
      break missingId;
    }

    id = R.id.recycler;
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
    if (recycler == null) {
      break missingId;
    }

    id = R.id.status;
    ProgressRelativeLayout status = ViewBindings.findChildViewById(rootView, id);
    if (status == null) {
      break missingId;
    }

    // This id is spelled swipeLayout, in camel case unlike the ids around it, and it has to match
    // the layout's name exactly.
    id = R.id.swipeLayout;
    SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
    if (swipeLayout == null) {
      break missingId;
    }

    id = R.id.toolbar_layout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    // The toolbar's nested binding is built here, before view is checked, so a missing view
    // discards a toolbar binding that was already made.
    HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

    id = R.id.view;
    RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      break missingId;
    }

    return new ActivityHhconsulationDetailBinding((RelativeLayout) rootView, keyboardBar, menu,
        menuLayout, notifyBingli, notifyCommon, notifyView, recycler, status, swipeLayout,
        binding_toolbarLayout, view);
  }
  // Reachable only by a break; the reported name comes from the id left by the failed check.
  String missingId = rootView.getResources().getResourceName(id);
  BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
  return null;
}
}
