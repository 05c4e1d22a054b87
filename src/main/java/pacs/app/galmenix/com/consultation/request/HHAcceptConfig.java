/*
 * Request configuration for the accept call at "/ordercreate/dept/accept". The caller's parameters
 * go to the base class as its first constructor argument. The reply is parsed as an HHModel
 * wrapping HHEmptyModel, so only the status wrapper matters.
 */
package pacs.app.galmenix.com.consultation.request;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHAcceptConfig extends HHRequestConfig {

    public HHAcceptConfig(ImmutableMap<String, Object> params) {
        // The second base constructor argument is null. HHReceiptConfig passes its parameters the
        // other way round.
        super(params, null);
    }

    @Override
    public String serverApiPath() {
        return "/ordercreate/dept/accept";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }
}
