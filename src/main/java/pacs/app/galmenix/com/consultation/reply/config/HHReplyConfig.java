/*
 * Request configuration for the /orderplan/reply_order endpoint, the only reply config here
 * offering both a body-only and a query-plus-body constructor.
 */
package pacs.app.galmenix.com.consultation.reply.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHReplyConfig extends HHRequestConfig {

    /**
     * Body-only form; passes null for the query map, matching the other reply configs.
     */
    public HHReplyConfig(ImmutableMap<String, Object> body) {
        super(null, body);
    }

    public HHReplyConfig(ImmutableMap<String, Object> query, ImmutableMap<String, Object> body) {
        super(query, body);
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass preserves the generic reply type for parsing.
        return new TypeToken<HHModel<HHReplyModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/orderplan/reply_order";
    }
}
