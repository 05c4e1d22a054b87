/*
 * Holds typed references to the views of one coupon row: the root LinearLayout, a header
 * LinearLayout, and the title, fee, condition and time TextViews. inflate builds
 * R.layout.hh_coupon_item_layout and passes the root to bind, and a caller can also call bind
 * directly on a row that is already inflated. bind looks up each child by id and either returns
 * the filled-in binding or throws. The fields are final, so a binding stays tied to one row for
 * its whole life.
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
 * View binding of hh_coupon_item_layout, one coupon.
 */
public final class HhCouponItemLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView couponCondition;

  @NonNull
  public final android.widget.TextView couponFee;

  @NonNull
  public final android.widget.LinearLayout couponHeader;

  @NonNull
  public final android.widget.TextView couponTime;

  @NonNull
  public final android.widget.TextView couponTitle;

  private HhCouponItemLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView couponCondition, @NonNull android.widget.TextView couponFee, @NonNull android.widget.LinearLayout couponHeader, @NonNull android.widget.TextView couponTime, @NonNull android.widget.TextView couponTitle) {
    this.rootView = rootView;
    this.couponCondition = couponCondition;
    this.couponFee = couponFee;
    this.couponHeader = couponHeader;
    this.couponTime = couponTime;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params, and the inflated
    // view, not the parent, comes back. Attaching happens next, only on request, and a true
    // attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.hh_coupon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCouponItemLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a failed one it still holds that view's id, so the
    // exception names exactly the missing view.
    int id;
    missingId: {
      id = R.id.coupon_condition;
      android.widget.TextView couponCondition = ViewBindings.findChildViewById(rootView, id);
      if (couponCondition == null) {
        break missingId;
      }
      id = R.id.coupon_fee;
      android.widget.TextView couponFee = ViewBindings.findChildViewById(rootView, id);
      if (couponFee == null) {
        break missingId;
      }
      id = R.id.coupon_header;
      android.widget.LinearLayout couponHeader = ViewBindings.findChildViewById(rootView, id);
      if (couponHeader == null) {
        break missingId;
      }
      id = R.id.coupon_time;
      android.widget.TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }
      id = R.id.coupon_title;
      android.widget.TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }
      // All five lookups succeeded by this point. The root itself must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new HhCouponItemLayoutBinding((android.widget.LinearLayout) rootView, couponCondition, couponFee, couponHeader, couponTime, couponTitle);
    }
    // Turns the failed id into a readable name of the form package:id/coupon_fee for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
