/*
 * Builds the request that sends a TRTC instant message. The constructor passes the query params to
 * the parent and serializes the Body with Gson into UTF-8 bytes for the request body. The
 * overrides fix the API path and the expected empty-model response type.
 */
package pacs.app.galmenix.com.avchat.data;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import pacs.app.galmenix.com.avchat.trtc.tim.Body;

public class HttpImMessageConfig extends HHRequestConfig {
    public HttpImMessageConfig(ImmutableMap<String, ?> params, Body body) {
        super(null, params);
        // If serialization throws, only the message is logged and body keeps whatever the parent
        // set, so the request object is still created.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(body);
            this.body = json.getBytes(StandardCharsets.UTF_8);
            Logger.e("send json:" + json);
        } catch (Exception e) {
            Logger.e("HttpImMessageConfig error:" + e.getMessage());
        }
    }

    @Override
    public String serverApiPath() {
        return "/api/im/sendTRTCMsg";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic HHModel<HHEmptyModel> type at runtime
        // for the parser.
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
