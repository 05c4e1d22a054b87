/*
 * Request configuration for fetching an order's detail from "/orderdetail/get_order_doctor". The
 * reply is parsed into an HHModel wrapping HHConsulationDetailModel. It is the only config here
 * that overrides requestMethod.
 */
package pacs.app.galmenix.com.consultation.request;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.consultation.model.HHConsulationDetailModel;

public class HHConsDetailConfig extends HHRequestConfig {
    public HHConsDetailConfig(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override public String serverApiPath() {
        return "/orderdetail/get_order_doctor";
    }

    @Override public Type parserJsonType() {
        return new TypeToken<HHModel<HHConsulationDetailModel>>(){}.getType();
    }

    @Override public int requestMethod() {
        // The base class receives 0 from this override, while every other config shown keeps the
        // inherited method value.
        return 0;
    }
}
