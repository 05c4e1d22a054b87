/*
 * Builds the HHDoctorMessage used by the order feedback screen, always routed to HHAddAskConfig
 * whatever reply type is passed.
 */
package pacs.app.galmenix.com.consultation.reply.feedback;

import android.content.Context;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.consultation.reply.config.HHAddAskConfig;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.consultation.reply.sender.HHDoctorMessage;

class FeedbackMessage extends HHDoctorMessage {

    public FeedbackMessage(Context ctx, String tag, String doctorCode) {
        super(ctx, tag, doctorCode);
    }

    /**
     * Returns null when no doctor info is stored; FeedbackVM keeps that null and its send reports
     * the not-logged-in error instead of building a request.
     */
    public static FeedbackMessage create(Context context, String orderId) {
        HHDoctorInfo info = HHAccount.getInstance(context).getmDoctorInfo();
        if (info == null) return null;
        return new FeedbackMessage(context, orderId, info.doctorid);
    }

    @Override
    public HHRequestConfig getConfig(HHReplyType type) {
        // The value 300 goes to the inherited getBody, and the type parameter is not used.
        ImmutableMap<String, Object> body = getBody(300);
        return new HHAddAskConfig(body);
    }
}
