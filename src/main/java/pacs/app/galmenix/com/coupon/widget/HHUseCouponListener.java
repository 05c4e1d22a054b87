package pacs.app.galmenix.com.coupon.widget;

import pacs.app.galmenix.com.coupon.model.HHCouponModel;

/** What the coupon picker reports: closed without a choice, or a coupon chosen. */
public interface HHUseCouponListener {
    void cancel();

    void select(HHCouponModel model);
}
