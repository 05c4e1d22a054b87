/*
 * Request configuration for the message count call at "/orderask/mdt_ask_order_msg_count". Its
 * reply is parsed into an HHModel of HHMdtMsgCountModel.
 */
package pacs.app.galmenix.com.consultation.request;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.consultation.model.HHMdtMsgCountModel;

public class HHMdtMsgCountConfig extends HHRequestConfig {
    public HHMdtMsgCountConfig(ImmutableMap<String, Object> params) {
        // This is the only config shown that uses the one-argument base constructor rather than
        // passing a second argument.
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/orderask/mdt_ask_order_msg_count";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHMdtMsgCountModel>>(){}.getType();
    }
}
