/*
 * Request configuration for the /orderask/ask_order_doctor endpoint, used by FeedbackMessage,
 * sending only a body map and parsing the reply as HHReplyModel.
 */
package pacs.app.galmenix.com.consultation.reply.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHAddAskConfig extends HHRequestConfig {
    public HHAddAskConfig(ImmutableMap<String, Object> body) {
        super(null, body);
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic HHModel<HHReplyModel> type at runtime
        // so Gson can build the nested model.
        return new TypeToken<HHModel<HHReplyModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/orderask/ask_order_doctor";
    }
}
