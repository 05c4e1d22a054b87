/*
 * Describes the invite request, giving its server path and the Gson type its response is parsed
 * into. The response is an HHModel wrapping an HHEmptyModel.
 */
package pacs.app.galmenix.com.expert.invite.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.model.HHEmptyModel;

/**
 * Invites an expert into an order.
 */
public class HHInviteConfig extends HHRequestConfig {
    public HHInviteConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/orderask/invite_expert";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic type that erasure would otherwise
        // lose.
        return new TypeToken<HHModel<HHEmptyModel>>() {}.getType();
    }
}
