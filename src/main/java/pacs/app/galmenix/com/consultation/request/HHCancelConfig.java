/*
 * Request configuration for cancelling an order through "/orderplan/cancel_order". It takes the
 * parameters the caller supplies and carries them as the base class's first constructor argument.
 * The reply is read as an HHModel of HHEmptyModel, so no data payload is expected.
 */
package pacs.app.galmenix.com.consultation.request;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHCancelConfig extends HHRequestConfig {
    public HHCancelConfig(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String serverApiPath() {
        return "/orderplan/cancel_order";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }
}
