/*
 * Sends the chosen way to pay to select_pay_type and parses HHModel of HHPaySelectTypeModel, whose
 * pay_url is the cashier page to open. Like get_pay_ways, it overrides requestType to the pay
 * server; the request method stays the base default.
 */
package pacs.app.galmenix.com.pay.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;
import pacs.app.galmenix.com.pay.model.HHPaySelectTypeModel;

/**
 * Picks a way to pay and returns the cashier page to open.
 */
public class HHSelectPayTypeConfig extends HHRequestConfig {
    public HHSelectPayTypeConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/pay/select_pay_type";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHPaySelectTypeModel>>() {}.getType();
    }

    @Override
    public HHRequestType requestType() {
        // The pay server, not the default server type.
        return HHRequestType.pay;
    }
}
