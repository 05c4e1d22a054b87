/*
 * Built the same way as the heartbeat config: a fixed path and a reply whose data part parses into
 * HHEmptyModel. Every field of the record line comes from the caller's map.
 */
package pacs.app.galmenix.com.avchat.data;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * Writes one line of a video consultation's record: {orderId, actionType, actionTime (seconds),
 * channelid}.
 */
public class HHWriteVideoRecordConfig extends HHRequestConfig {
    /**
     * The raw map passes straight through. Nothing here checks that the four record keys are
     * present or that actionTime is in seconds.
     */
    public HHWriteVideoRecordConfig(ImmutableMap params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/api/video/writeRecord";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
