/*
 * Request configuration for the /orderask/refuseOrderByExpert endpoint, parsing the response into
 * the same HHReplyModel as the other reply configs.
 */
package pacs.app.galmenix.com.consultation.reply.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHReplyRefuseConfig extends HHRequestConfig {
    public HHReplyRefuseConfig(ImmutableMap<String, Object> query) {
        // The map is passed in the second position, the one HHReplyConfig's two-argument
        // constructor uses for the body.
        super(null, query);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHReplyModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/orderask/refuseOrderByExpert";
    }
}
