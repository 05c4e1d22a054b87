/*
 * Request configuration for the "/orderask/update_ask_order_status" call. The caller's parameters
 * are sent as the first base constructor argument. The reply is read as an HHModel of
 * HHEmptyModel, so callers learn only success or failure.
 */
package pacs.app.galmenix.com.consultation.request;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHUpdateStatusConfig extends HHRequestConfig {
    public HHUpdateStatusConfig(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String serverApiPath() {
        return "/orderask/update_ask_order_status";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }
}
