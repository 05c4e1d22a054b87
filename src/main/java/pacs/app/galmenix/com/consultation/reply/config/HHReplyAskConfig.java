/*
 * Request configuration for the /orderask/ask_order_expert_new endpoint, built from a body map
 * alone and parsed into the shared HHReplyModel reply.
 */
package pacs.app.galmenix.com.consultation.reply.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHReplyAskConfig extends HHRequestConfig {
    public HHReplyAskConfig(ImmutableMap<String, Object> body) {
        super(null, body);
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken keeps the generic HHModel<HHReplyModel> type, so the parsed
        // payload exposes orderAsk directly.
        return new TypeToken<HHModel<HHReplyModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/orderask/ask_order_expert_new";
    }
}
