/*
 * Wraps R.layout.hh_coupon_use_layout, a LinearLayout holding a cancel Button and a RecyclerView.
 * inflate builds the tree and hands it to bind. bind looks up the two children by id in that
 * order, so when both are missing the error names cancel_button. The binding only holds the view
 * references and sets no adapter or listener itself.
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

/**
 * View binding of hh_coupon_use_layout, the coupon picker of the pay screen.
 */
public final class HhCouponUseLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private HhCouponUseLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button cancelButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCouponUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCouponUseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed false here, so the inflated root, not the parent, is what bind
    // receives. Attaching follows only when asked, and asking for it needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_coupon_use_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCouponUseLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being tried. After a failed lookup it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.cancel_button;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Both lookups succeeded here. The root itself must be a LinearLayout for this cast.
      return new HhCouponUseLayoutBinding((android.widget.LinearLayout) rootView, cancelButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
