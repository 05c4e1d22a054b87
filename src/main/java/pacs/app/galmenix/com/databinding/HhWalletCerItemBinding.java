/*
 * Holds the indicator image and content text of the hh_wallet_cer_item layout under a
 * RelativeLayout root. Inflation routes into bind, which finds the indicator first and the content
 * second. It builds the holder only if both exist; otherwise it reports the first missing id
 * through BindingErrors.reportMissingView.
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
 * View binding for hh_wallet_cer_item.
 */
public final class HhWalletCerItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.ImageView indicator;

  @NonNull
  public final android.widget.TextView content;

  public HhWalletCerItemBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.ImageView indicator, @NonNull android.widget.TextView content) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.content = content;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhWalletCerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhWalletCerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so layout params still come from parent; addView below does the attaching,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_wallet_cer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhWalletCerItemBinding bind(@NonNull View rootView) {
    int id = 0;
    // Lookup order decides the reported id: if both views are absent, only R.id.indicator is
    // named, since the block breaks at the first miss.
    missingId: {
      id = R.id.indicator;
      android.widget.ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.content;
      android.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Requires the root view to be a RelativeLayout.
      return new HhWalletCerItemBinding((android.widget.RelativeLayout) rootView, indicator, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
