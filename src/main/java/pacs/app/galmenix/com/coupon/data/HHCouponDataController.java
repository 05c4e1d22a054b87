/*
 * Requests the signed-in doctor's coupon list by passing a HHCouponListConfig to the inherited
 * request, which reports to the given listener; the class's type argument fixes the result as a
 * list of HHCouponModel.
 */
package pacs.app.galmenix.com.coupon.data;

import android.content.Context;

import java.util.ArrayList;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;

/** Loads the doctor's coupons into mData. */
public class HHCouponDataController extends HHDataController<ArrayList<HHCouponModel>> {
    public HHCouponDataController(Context context) {
        super(context);
    }

    public void getCoupon(HHDataControllerListener listener) {
        request(new HHCouponListConfig(), listener);
    }
}
