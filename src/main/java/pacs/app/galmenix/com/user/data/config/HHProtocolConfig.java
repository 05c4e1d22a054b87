/*
 * Requests an agreement's text with the caller's parameters and has the answer parsed as HHModel
 * of HHUserProtocolModel.
 */
package pacs.app.galmenix.com.user.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.user.data.HHUserProtocolModel;

/**
 * The text of an agreement of the given {type} (0 user, 1 pay, 3/4 insurance...), as HTML.
 */
public class HHProtocolConfig extends HHRequestConfig {
    public HHProtocolConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/api/system/getProtocol";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would lose,
        // so Gson can build the nested model.
        return new TypeToken<HHModel<HHUserProtocolModel>>() {
        }.getType();
    }
}
