/*
 * View binding for the image browser screen, made of a RelativeLayout root holding a ViewPager2, a
 * TextView label and an ImageView. inflate creates activity_hhimage_browser and passes its root to
 * bind. bind looks up the three children by id in a fixed order and constructs the binding only if
 * all three are present. Otherwise it reports the resource name of the first missing id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

/**
 * Views of activity_hhimage_browser: the pages of images, "i/n" and the save button.
 */
public final class ActivityHhimageBrowserBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView indexLabel;

  @NonNull
  public final android.widget.ImageView saveButton;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public ActivityHhimageBrowserBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull android.widget.TextView indexLabel,
      @NonNull android.widget.ImageView saveButton,
      @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indexLabel = indexLabel;
    this.saveButton = saveButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhimageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhimageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hhimage_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhimageBrowserBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched, so a break reports that view. For example, if
    // save_button is absent the message names it and view_pager is never looked up.
    missingId: {
      id = R.id.index_label;
      android.widget.TextView indexLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      android.widget.ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new ActivityHhimageBrowserBinding((android.widget.RelativeLayout) rootView, indexLabel, saveButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
