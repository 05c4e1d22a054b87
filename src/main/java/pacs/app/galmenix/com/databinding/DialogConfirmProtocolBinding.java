/*
 * Gives typed access to the views of the dialog_confirm_protocol layout: agree and not-agree
 * buttons, a title, a content text and an inner container. inflate builds the view tree and passes
 * its root to bind. bind resolves the five IDs in order and either returns a binding holding them
 * with the root, or reports the first ID it could not find.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class DialogConfirmProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button notAgree;

  @NonNull
  public final TextView title;

  public DialogConfirmProtocolBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull LinearLayout container, @NonNull TextView content, @NonNull Button notAgree,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.container = container;
    this.content = content;
    this.notAgree = notAgree;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that bind always receives the inflated
    // root itself; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmProtocolBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups fixes which ID is reported when several are absent; if both content
    // and title are missing, only content is named, because the break happens there.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // This container is a LinearLayout found below the root and is a separate view from
      // rootView, even though both have the same type.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.not_agree;
      Button notAgree = ViewBindings.findChildViewById(rootView, id);
      if (notAgree == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new DialogConfirmProtocolBinding((LinearLayout) rootView, agree, container, content,
          notAgree, title);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
