package pacs.app.galmenix.com.pay.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;
import pacs.app.galmenix.com.pay.model.HHOrderPayCheckModel;

/**
 * Checks an order before paying (coupon, patient phone) and returns the amount due and its pay parameters.
 */
public class HHOrderPayCheckRequest extends HHRequestConfig {
    /** The first map goes into the query (may be null), the second is the JSON body. */
    public HHOrderPayCheckRequest(Map<String, ?> header, Map<String, ?> body) {
        super(body, header);
    }

    @Override
    public String serverApiPath() {
        return "/orderpay/pay_check";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHOrderPayCheckModel>>() {}.getType();
    }

}
