/*
 * Binds hh_search_bar_view, a RelativeLayout holding an XEditText and a Button. bind looks up the
 * edit field and then the button by id. On success it stores the root twice, as rootView and as
 * contentLayout. A missing child is reported by resource name, and the method returns null.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.XEditText;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhSearchBarViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; there is no separate content child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final XEditText hhSearchEdit;

  @NonNull
  public final Button searchBtn;

  /**
   * contentLayout is passed last and is the root view again.
   */
  public HhSearchBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull XEditText hhSearchEdit, @NonNull Button searchBtn,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hhSearchEdit = hhSearchEdit;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSearchBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSearchBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_search_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSearchBarViewBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // hh_search_edit is checked before search_btn, so if both are absent only hh_search_edit is
    // reported.
    missingId: {
      id = R.id.hh_search_edit;
      XEditText hhSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (hhSearchEdit == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Reuses the root; a root of another class throws ClassCastException at this cast.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new HhSearchBarViewBinding((RelativeLayout) rootView, hhSearchEdit, searchBtn,
          contentLayout);
    }
    // Builds the message from the missing id's name; no binding is constructed, and null is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
