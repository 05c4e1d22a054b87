/*
 * Binds R.layout.hh_coupon_section_layout, a LinearLayout root holding one TextView, sectionTitle.
 * inflate creates the view tree and hands the root to bind. bind finds the title by id and throws
 * a NullPointerException naming the id when the title is absent.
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
 * View binding of hh_coupon_section_layout, the header over unusable coupons.
 */
public final class HhCouponSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView sectionTitle;

  private HhCouponSectionLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCouponSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header with no parent to size it. Whoever uses it adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCouponSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching is a separate step, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_coupon_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCouponSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls into the error path, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.section_title;
      android.widget.TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new HhCouponSectionLayoutBinding((android.widget.LinearLayout) rootView, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
