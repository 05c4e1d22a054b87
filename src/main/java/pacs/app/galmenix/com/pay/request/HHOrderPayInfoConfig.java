/*
 * Loads an order's pay info from get_order_pay_info with the given params and parses it as HHModel
 * of HHOrderPayInfoModel. The request method and server type are the base class defaults, unlike
 * the get_pay_ways and select_pay_type requests, which switch to the pay server.
 */
package pacs.app.galmenix.com.pay.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;
import pacs.app.galmenix.com.pay.model.HHOrderPayInfoModel;

/**
 * Loads an order's price, phone, signature and coupons before paying.
 */
public class HHOrderPayInfoConfig extends HHRequestConfig {
    public HHOrderPayInfoConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/orderpay/get_order_pay_info";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHOrderPayInfoModel>>() {}.getType();
    }

}
