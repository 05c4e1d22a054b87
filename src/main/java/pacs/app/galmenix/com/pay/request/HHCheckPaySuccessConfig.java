/*
 * Asks check_pay_success whether an order's payment has arrived, using the given params. The
 * answer is parsed as HHModel of HHPayCheckSuccessModel, whose success() turns true once payStatus
 * is 1. Neither the request method nor the server type is overridden, so the base class defaults
 * apply.
 */
package pacs.app.galmenix.com.pay.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;
import pacs.app.galmenix.com.pay.model.HHPayCheckSuccessModel;

/**
 * Asks whether an order's payment has arrived.
 */
public class HHCheckPaySuccessConfig extends HHRequestConfig {
    public HHCheckPaySuccessConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/orderpay/check_pay_success";
    }

    @Override
    public Type parserJsonType() {
        // TypeToken keeps the generic argument for Gson.
        return new TypeToken<HHModel<HHPayCheckSuccessModel>>() {}.getType();
    }

}
