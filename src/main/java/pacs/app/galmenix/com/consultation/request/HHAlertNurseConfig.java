/*
 * Request configuration for the "/sms/notifyDicomer" call. It is built like the other configs in
 * this package, but it is the only one shown that also overrides requestType. It picks
 * HHRequestType.weixin instead of the base class default.
 */
package pacs.app.galmenix.com.consultation.request;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHAlertNurseConfig extends HHRequestConfig {
    public HHAlertNurseConfig(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String serverApiPath() {
        return "/sms/notifyDicomer";
    }

    @Override
    public HHRequestType requestType() {
        // A caller using this config gets this request type, where the other configs shown keep
        // whatever the base class returns.
        return HHRequestType.weixin;
    }

    @Override public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }
}
