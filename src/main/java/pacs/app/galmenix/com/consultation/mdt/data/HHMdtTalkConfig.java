/*
 * Describes the talk-list request: the server path it targets and the generic type Gson parses the
 * reply into.
 */
package pacs.app.galmenix.com.consultation.mdt.data;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHMdtTalkConfig extends HHRequestConfig {

    public HHMdtTalkConfig(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String serverApiPath() {
        return "/orderask/mdt_ask_order_talk";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the full HHModel<HHMdtTalkModel> type, which
        // erasure would otherwise lose.
        return new TypeToken<HHModel<HHMdtTalkModel>>() {
        }.getType();
    }
}
