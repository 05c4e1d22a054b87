/*
 * Gathers the views of the DICOM viewer screen into one object: the image mode container, two
 * window views, the localizer view, the study list with its toggle button, the toolbar, a video
 * view and two included menus. bind resolves ten children by id in declaration order. The two
 * menus are included layouts, so their views are wrapped in their own bindings before the outer
 * binding is built. If any child is missing, bind stops at that one and reports its resource name
 * through BindingErrors.fail.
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
 * Views of activity_hhdicom_detail: the native DICOM viewer: series list, two viewer windows, localizer, DSA video and the menus.
 */
public final class ActivityHhdicomDetailBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.RelativeLayout imageModeView;

  @NonNull
  public final android.widget.ImageButton listToggleButton;

  @NonNull
  public final pacs.app.galmenix.com.dicom.localizer.HHDicomlocalizersView localizersView;

  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView primaryWindowView;

  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView secondaryWindowView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView studyRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final pacs.app.galmenix.com.media.player.IjkVideoView videoView;

  @NonNull
  public final HhDicomBottomMenuBinding bottomMenu;

  @NonNull
  public final HhDicomToolbarMenuBinding toolbarMenu;

  /**
   * Public, so a binding can also be built from views obtained elsewhere; every argument is stored
   * as given in a final field.
   */
  public ActivityHhdicomDetailBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.RelativeLayout imageModeView,
      @NonNull android.widget.ImageButton listToggleButton,
      @NonNull pacs.app.galmenix.com.dicom.localizer.HHDicomlocalizersView localizersView,
      @NonNull pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView primaryWindowView,
      @NonNull pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView secondaryWindowView,
      @NonNull androidx.recyclerview.widget.RecyclerView studyRecyclerView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull pacs.app.galmenix.com.media.player.IjkVideoView videoView,
      @NonNull HhDicomBottomMenuBinding bottomMenu,
      @NonNull HhDicomToolbarMenuBinding toolbarMenu) {
    this.rootView = rootView;
    this.imageModeView = imageModeView;
    this.listToggleButton = listToggleButton;
    this.localizersView = localizersView;
    this.primaryWindowView = primaryWindowView;
    this.secondaryWindowView = secondaryWindowView;
    this.studyRecyclerView = studyRecyclerView;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.bottomMenu = bottomMenu;
    this.toolbarMenu = toolbarMenu;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhdicomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhdicomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent afterwards if
    // asked. bind therefore always receives this layout's root, and a null parent with attach set
    // throws.
    View root = inflater.inflate(R.layout.activity_hhdicom_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhdicomDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever lookup fails leaves id naming that view when
    // control breaks out.
    missingId: {
      id = R.id.image_mode_view;
      android.widget.RelativeLayout imageModeView = ViewBindings.findChildViewById(rootView, id);
      if (imageModeView == null) {
        break missingId;
      }

      id = R.id.list_toggle_button;
      android.widget.ImageButton listToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (listToggleButton == null) {
        break missingId;
      }

      id = R.id.localizers_view;
      pacs.app.galmenix.com.dicom.localizer.HHDicomlocalizersView localizersView = ViewBindings.findChildViewById(rootView, id);
      if (localizersView == null) {
        break missingId;
      }

      // The primary and secondary window views share the HHDicomWindowView type and only their ids
      // tell them apart, so swapping the ids in the layout would swap the fields.
      id = R.id.primary_window_view;
      pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView primaryWindowView = ViewBindings.findChildViewById(rootView, id);
      if (primaryWindowView == null) {
        break missingId;
      }

      id = R.id.secondary_window_view;
      pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView secondaryWindowView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryWindowView == null) {
        break missingId;
      }

      id = R.id.study_recycler_view;
      androidx.recyclerview.widget.RecyclerView studyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studyRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      pacs.app.galmenix.com.media.player.IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      // Looked up as a plain View because it is the root of an included layout; the next line
      // wraps it in HhDicomBottomMenuBinding.
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar menu is checked, so its own lookups happen even
      // when a later outer view turns out to be missing.
      HhDicomBottomMenuBinding binding_bottomMenu = HhDicomBottomMenuBinding.bind(bottomMenu);

      id = R.id.toolbar_menu;
      View toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }
      HhDicomToolbarMenuBinding binding_toolbarMenu = HhDicomToolbarMenuBinding.bind(toolbarMenu);

      // Reached only when all ten children were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityHhdicomDetailBinding((android.widget.LinearLayout) rootView, imageModeView, listToggleButton, localizersView, primaryWindowView, secondaryWindowView, studyRecyclerView, toolbar, videoView, binding_bottomMenu, binding_toolbarMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // null is returned only if BindingErrors.fail does not throw.
    return null;
  }
}
