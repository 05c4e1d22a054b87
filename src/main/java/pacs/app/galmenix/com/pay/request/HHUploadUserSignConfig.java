/*
 * Stores the signature file key given in params through upload_user_sign. The answer is parsed as
 * HHModel of HHEmptyModel, so the call returns no data. The request method and server type are
 * left at the base class defaults.
 */
package pacs.app.galmenix.com.pay.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;
import app.galmenix.com.hhsdk.model.HHEmptyModel;

/**
 * Stores the patient's signature (an uploaded file key) on an order.
 */
public class HHUploadUserSignConfig extends HHRequestConfig {
    public HHUploadUserSignConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/orderpay/upload_user_sign";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {}.getType();
    }

}
