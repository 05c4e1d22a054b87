/*
 * Describes the request sent before a video call for an order: a GET to the before-video path with
 * the caller's body and null as the second base-class argument. The reply is read as an HHModel
 * around an HHEmptyModel.
 */
package pacs.app.galmenix.com.consultation.video.data;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.android.volley.Request;
import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHBeforeVideoConfig extends HHRequestConfig {

    public HHBeforeVideoConfig(ImmutableMap<String, Object> requestBody) {
        super(requestBody, null);
    }

    @Override
    public int requestMethod() {
        return Request.Method.GET;
    }

    @Override
    public String serverApiPath() {
        return "/api/beforeVideo";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would lose.
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }
}
