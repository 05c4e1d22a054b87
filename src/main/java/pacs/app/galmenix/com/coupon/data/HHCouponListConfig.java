/*
 * Describes the coupon-list call for the request layer: the server path to call and the type its
 * JSON reply is parsed into.
 */
package pacs.app.galmenix.com.coupon.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;

/** The signed-in doctor's coupons, used and unused. */
public class HHCouponListConfig extends HHRequestConfig {
    @Override
    public String serverApiPath() {
        return "/coupon/doctor_coupon_list";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the full generic type available at run time.
        return new TypeToken<HHModel<ArrayList<HHCouponModel>>>() {
        }.getType();
    }
}
