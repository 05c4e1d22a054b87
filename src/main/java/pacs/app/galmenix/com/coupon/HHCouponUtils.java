/*
 * Turns raw coupon models into the flat row list that the coupon adapter displays. It splits them
 * by status and inserts a single header row before the unusable group.
 */
package pacs.app.galmenix.com.coupon;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;
import pacs.app.galmenix.com.coupon.model.HHCouponSection;

public class HHCouponUtils {
    // Usable coupons come first; unusable ones follow under their own header.
    public static ArrayList<HHCouponSection> convertCouponList(Context context, ArrayList<HHCouponModel> list) {
        ArrayList<HHCouponSection> result = new ArrayList<>();
        // An empty input gives an empty result with no header, and the list itself must not be
        // null.
        if (!list.isEmpty()) {
            ArrayList<HHCouponSection> canUseList = new ArrayList<>();
            ArrayList<HHCouponSection> canNotUseList = new ArrayList<>();
            for (HHCouponModel model : list) {
                HHCouponSection section = new HHCouponSection(model);
                // Only a cstatus of exactly "unused" counts as usable, and any other value, null
                // included, goes to the second group. For example, unused A, expired B and unused
                // C become A, C, header, B.
                if (TextUtils.equals(model.cstatus, "unused")) {
                    section.data.enable = true;
                    canUseList.add(section);
                } else {
                    section.data.enable = false;
                    canNotUseList.add(section);
                }
            }

            result.addAll(canUseList);
            if (!canNotUseList.isEmpty()) {
                // Item type 1 matches the adapter's SECTION type, and no header is added when
                // every coupon is usable.
                result.add(new HHCouponSection(true,
                        context.getString(R.string.hh_create_can_not_use_coupon), 1));
                result.addAll(canNotUseList);
            }
        }
        return result;
    }
}
