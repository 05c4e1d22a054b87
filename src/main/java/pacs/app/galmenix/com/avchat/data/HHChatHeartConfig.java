/*
 * Request config for the heartbeat: a fixed path, and a reply whose data part parses into
 * HHEmptyModel. The parameters pass unchanged to HHRequestConfig; this class adds none of its own.
 */
package pacs.app.galmenix.com.avchat.data;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * The heartbeat of a running video consultation: {orderId, channelid}, every 30 s of the call.
 */
public class HHChatHeartConfig extends HHRequestConfig {
    /**
     * The raw map type accepts any keys and values. The caller alone supplies orderId and
     * channelid.
     */
    public HHChatHeartConfig(ImmutableMap params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/api/video/heart";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
