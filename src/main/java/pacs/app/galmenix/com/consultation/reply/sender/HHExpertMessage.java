/*
 * An expert-side reply message: the reply type picks which request config wraps the body, and the
 * status decides whether the doctor is shown. The body is the shared base fields plus a showDoctor
 * flag, built through getExpertBody.
 */
package pacs.app.galmenix.com.consultation.reply.sender;

import android.content.Context;

import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.consultation.reply.config.HHAddSuppConfig;
import pacs.app.galmenix.com.consultation.reply.config.HHDiscussConfig;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyAskConfig;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyConfig;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyRefuseConfig;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;

public class HHExpertMessage extends HHMessageContent {

    public HHExpertMessage(Context context, String orderId) {
        super(context, orderId);
    }

    public ImmutableMap getBody(int status) {
        ImmutableMap.Builder<String, Object> builder = getExpertBody(status);
        return builder.build();
    }

    @Override
    public HHRequestConfig getConfig(HHReplyType type) {
        ImmutableMap body = getBody(type.getStatus());
        // Discuss and Single share HHDiscussConfig. Any type not listed falls through to the
        // two-argument HHReplyConfig constructor, with null as its first argument.
        switch (type) {
            case Total:
                return new HHReplyConfig(body);
            case Reject:
                return new HHReplyRefuseConfig(body);
            case Discuss:
            case Single:
                return new HHDiscussConfig(body);
            case ESupp:
                return new HHAddSuppConfig(body);
            case ReplyAsk:
                return new HHReplyAskConfig(body);
            default:
                return new HHReplyConfig(null, body);
        }
    }

    public ImmutableMap.Builder<String, Object> getExpertBody(int status) {
        ImmutableMap.Builder<String, Object> builder = getBaseBuilder(status);
        // Statuses 201 and 203 set showDoctor to false. Every other status, for example 200, sets
        // it to true.
        if (status == 201 || status == 203) {
            builder.put("showDoctor", false);
        } else {
            builder.put("showDoctor", true);
        }
        return builder;
    }
}
