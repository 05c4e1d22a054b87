/*
 * Holds the views of the tagging screen inside a RelativeLayout root: an image view, a draw view,
 * and undo, show and hide buttons. Inflation leads to bind, which checks each of the five children
 * by id and only then builds the binding. A missing one is reported by name through
 * BindingErrors.fail.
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
 * Views of activity_hhdicom_tag: a snapshot of the viewer with a free-hand drawing layer and its undo/show/hide buttons.
 */
public final class ActivityHhdicomTagBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final pacs.app.galmenix.com.dicom.widget.HHDicomDrawView drawView;

  @NonNull
  public final android.widget.Button hideButton;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.Button showButton;

  @NonNull
  public final android.widget.Button undoButton;

  /**
   * Stores the six views as given; the public constructor does no checks, so callers outside bind
   * must pass non-null views.
   */
  public ActivityHhdicomTagBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull pacs.app.galmenix.com.dicom.widget.HHDicomDrawView drawView,
      @NonNull android.widget.Button hideButton,
      @NonNull android.widget.ImageView imageView,
      @NonNull android.widget.Button showButton,
      @NonNull android.widget.Button undoButton) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.hideButton = hideButton;
    this.imageView = imageView;
    this.showButton = showButton;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhdicomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhdicomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards gives bind the layout root in both cases;
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hhdicom_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhdicomTagBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, the break carries control to the error path with id still set to that
    // view.
    missingId: {
      id = R.id.draw_view;
      pacs.app.galmenix.com.dicom.widget.HHDicomDrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.hide_button;
      android.widget.Button hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The lookups run in declaration order from draw_view onward, so when several views are
      // missing only the first is named.
      id = R.id.show_button;
      android.widget.Button showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.undo_button;
      android.widget.Button undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding only fits a view tree whose top view
      // is one.
      return new ActivityHhdicomTagBinding((android.widget.RelativeLayout) rootView, drawView, hideButton, imageView, showButton, undoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // null reaches the caller only if BindingErrors.fail returns instead of throwing.
    return null;
  }
}
