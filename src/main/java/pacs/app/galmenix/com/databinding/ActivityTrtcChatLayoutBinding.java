/*
 * Gives typed access to the views of the activity_trtc_chat_layout layout, whose root is a
 * SwipeDrawer. inflate inflates the layout, optionally attaches it to a parent, and hands the root
 * to bind. bind resolves nine child IDs in a fixed order. It wraps the two included layouts in
 * their own bindings and reports the first missing ID. The root is exposed twice, as rootView and
 * as rootDrawer.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.leaqi.drawer.SwipeDrawer;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.trtc.widget.FrameVideoContainer;
import pacs.app.galmenix.com.avchat.wiget.HHBottomDrawerView;

import unnamed.BindingErrors;

public final class ActivityTrtcChatLayoutBinding implements ViewBinding {
  @NonNull
  public final SwipeDrawer rootView;

  @NonNull
  public final HHBottomDrawerView bottomLayout;

  @NonNull
  public final HhTrtcChatingLayoutBinding chatingLayout;

  @NonNull
  public final Button hhSendMessageBtn;

  @NonNull
  public final Button hhSendTest;

  @NonNull
  public final TextView hhTips;

  @NonNull
  public final HhAvIncomingLayoutBinding incomingLayout;

  @NonNull
  public final FrameVideoContainer smallSizePreviewLayout;

  @NonNull
  public final FrameVideoContainer smallSizePreviewLayout1;

  @NonNull
  public final FrameVideoContainer smallSizePreviewLayout2;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * Holds the same SwipeDrawer object as rootView, because bind casts the one root view for both
   * fields.
   */
  @NonNull
  public final SwipeDrawer rootDrawer;

  public ActivityTrtcChatLayoutBinding(@NonNull SwipeDrawer rootView,
      @NonNull HHBottomDrawerView bottomLayout, @NonNull HhTrtcChatingLayoutBinding chatingLayout,
      @NonNull Button hhSendMessageBtn, @NonNull Button hhSendTest, @NonNull TextView hhTips,
      @NonNull HhAvIncomingLayoutBinding incomingLayout,
      @NonNull FrameVideoContainer smallSizePreviewLayout,
      @NonNull FrameVideoContainer smallSizePreviewLayout1,
      @NonNull FrameVideoContainer smallSizePreviewLayout2, @NonNull RelativeLayout videoContainer,
      @NonNull SwipeDrawer rootDrawer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chatingLayout = chatingLayout;
    this.hhSendMessageBtn = hhSendMessageBtn;
    this.hhSendTest = hhSendTest;
    this.hhTips = hhTips;
    this.incomingLayout = incomingLayout;
    this.smallSizePreviewLayout = smallSizePreviewLayout;
    this.smallSizePreviewLayout1 = smallSizePreviewLayout1;
    this.smallSizePreviewLayout2 = smallSizePreviewLayout2;
    this.videoContainer = videoContainer;
    this.rootDrawer = rootDrawer;
  }

  @Override
  @NonNull
  public SwipeDrawer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrtcChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrtcChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added to it just when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_trtc_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrtcChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view; for
    // example, if bottomLayout and chating_layout are present but hh_send_message_btn is absent,
    // the error names hh_send_message_btn and no later IDs are checked.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById returns the found view cast to the declared type; a view with the right
      // ID but a different class surfaces as a ClassCastException rather than a null.
      HHBottomDrawerView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chating_layout;
      View chatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatingLayout == null) {
        break missingId;
      }
      // chating_layout is an included layout, so the found view becomes the root of a nested
      // HhTrtcChatingLayoutBinding, and its inner views are reached through that binding.
      HhTrtcChatingLayoutBinding binding_chatingLayout = HhTrtcChatingLayoutBinding.bind(chatingLayout);

      id = R.id.hh_send_message_btn;
      Button hhSendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (hhSendMessageBtn == null) {
        break missingId;
      }

      id = R.id.hh_send_test;
      Button hhSendTest = ViewBindings.findChildViewById(rootView, id);
      if (hhSendTest == null) {
        break missingId;
      }

      id = R.id.hh_tips;
      TextView hhTips = ViewBindings.findChildViewById(rootView, id);
      if (hhTips == null) {
        break missingId;
      }

      id = R.id.incoming_layout;
      View incomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }
      // The incoming-call layout is included the same way and gets its own nested binding.
      HhAvIncomingLayoutBinding binding_incomingLayout = HhAvIncomingLayoutBinding.bind(incomingLayout);

      // Each of the three FrameVideoContainer previews is required separately, so the layout must
      // declare all three IDs.
      id = R.id.small_size_preview_layout;
      FrameVideoContainer smallSizePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewLayout == null) {
        break missingId;
      }

      id = R.id.small_size_preview_layout_1;
      FrameVideoContainer smallSizePreviewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewLayout1 == null) {
        break missingId;
      }

      id = R.id.small_size_preview_layout_2;
      FrameVideoContainer smallSizePreviewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewLayout2 == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root is the drawer itself; the cast throws if the layout
      // root is not a SwipeDrawer.
      SwipeDrawer rootDrawer = (SwipeDrawer) rootView;

      return new ActivityTrtcChatLayoutBinding((SwipeDrawer) rootView, bottomLayout,
          binding_chatingLayout, hhSendMessageBtn, hhSendTest, hhTips, binding_incomingLayout,
          smallSizePreviewLayout, smallSizePreviewLayout1, smallSizePreviewLayout2, videoContainer,
          rootDrawer);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
