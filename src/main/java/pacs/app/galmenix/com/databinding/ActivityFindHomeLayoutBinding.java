/*
 * Holds typed references to the views of the activity_find_home_layout layout: the root
 * RelativeLayout, a tab segment, a view pager and a nested binding for the included toolbar. The
 * inflate overloads create the layout, optionally add it to a parent, and pass the root to bind.
 * bind looks up each child by id and builds the object. When a required child is absent, it
 * reports that child's resource name through BindingErrors and returns null instead of a binding.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityFindHomeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final QMUITabSegment2 tabLayout;

  @NonNull
  public final HhSystemToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityFindHomeLayoutBinding(@NonNull RelativeLayout root,
      @NonNull QMUITabSegment2 tabLayout, @NonNull HhSystemToolbarLayoutBinding toolbarLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFindHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the view is added by hand below, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_find_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFindHomeLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tab_layout;
      QMUITabSegment2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar child is wrapped by its own binding class, so its inner views are reached
      // through toolbarLayout rather than directly.
      HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFindHomeLayoutBinding((RelativeLayout) rootView, tabLayout,
          binding_toolbarLayout, viewPager);
    }
    // Only reached through a break, and id still holds the last id tried, so the message names the
    // exact view not found, e.g. view_pager when the tab and toolbar lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
