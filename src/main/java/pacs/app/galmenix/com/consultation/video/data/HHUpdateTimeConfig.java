/*
 * Describes the request that reports a provide time for an order, sending the caller's body to the
 * update path and reading the reply as an HHModel envelope around an HHEmptyModel. No request
 * method is overridden here, so the base class decides it.
 */
package pacs.app.galmenix.com.consultation.video.data;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHUpdateTimeConfig extends HHRequestConfig {
    public HHUpdateTimeConfig(ImmutableMap<String, Object> requestBody) {
        super(requestBody, null);
    }

    @Override
    public String serverApiPath() {
        return "/api/updateProvideTime";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }
}
