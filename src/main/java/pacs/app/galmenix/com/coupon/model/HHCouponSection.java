/*
 * Wraps a coupon as a list row of item type 2, or builds a header row with the given title and
 * item type.
 */
package pacs.app.galmenix.com.coupon.model;

import pacs.app.galmenix.com.uikit.HHSectionEntity;

public class HHCouponSection extends HHSectionEntity<HHCouponModel> {
    public HHCouponSection(HHCouponModel model) {
        super(model, 2);
    }
    public HHCouponSection(boolean isHeader, String header, int itemType) {
        super(isHeader, header, itemType);
    }
}
