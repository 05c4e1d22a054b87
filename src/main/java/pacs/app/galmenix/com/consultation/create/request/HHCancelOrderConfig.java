/*
 * Sends a cancel request for an order to /orderplan/cancel_order, passing the given parameter map
 * on to HHRequestConfig, and expects a response that is an HHModel wrapping an empty body.
 */
package pacs.app.galmenix.com.consultation.create.request;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHCancelOrderConfig extends HHRequestConfig {
    public HHCancelOrderConfig(ImmutableMap<String, Object> data) {
        super(data,null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }

    @Override
    public String serverApiPath() {
        return "/orderplan/cancel_order";
    }
}
