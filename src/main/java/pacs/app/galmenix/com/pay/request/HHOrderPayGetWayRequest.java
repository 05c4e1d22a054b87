/*
 * Sends the params to get_pay_ways and parses the answer as HHModel of HHOrderPayWaysModel, which
 * holds the pay number and the list of ways to pay. requestType is overridden to the pay server;
 * the request method stays the base default.
 */
package pacs.app.galmenix.com.pay.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;
import pacs.app.galmenix.com.pay.model.HHOrderPayWaysModel;

/**
 * Opens a payment at the cashier and returns its ways to pay.
 */
public class HHOrderPayGetWayRequest extends HHRequestConfig {
    public HHOrderPayGetWayRequest(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/pay/get_pay_ways";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHOrderPayWaysModel>>() {}.getType();
    }

    @Override
    public HHRequestType requestType() {
        // Routes this call to the pay server instead of the base class's default server type.
        return HHRequestType.pay;
    }
}
