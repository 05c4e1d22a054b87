/*
 * Chooses the reply message class for an order from the current reply type. DAsk and DSupp produce
 * an HHDoctorMessage carrying the signed-in doctor's id, and every other type produces an
 * HHExpertMessage. The type starts as DAsk and can be changed with updateMessageType before each
 * getMessageContent call.
 */
package pacs.app.galmenix.com.consultation.reply.sender;

import android.content.Context;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;

public class HHMessageFactory {
    public final Context context;
    public HHReplyType messageType;
    public final String orderId;
    public String doctorId;

    public HHMessageFactory(Context context, String orderId) {
        messageType = HHReplyType.DAsk;
        this.context = context;
        this.orderId = orderId;
        HHDoctorInfo info = HHAccount.getInstance(context).getmDoctorInfo();
        // doctorId stays null when no doctor info is available.
        if (info != null) doctorId = info.doctorid;
    }

    public HHMessageContent getMessageContent() {
        HHMessageContent messageContent;
        switch (messageType) {
            case DAsk:
            case DSupp:
                messageContent = new HHDoctorMessage(context, orderId, doctorId);
                break;
            default:
                messageContent = new HHExpertMessage(context, orderId);
                break;
        }
        // Recorded so the message can build its request config later, including from upload
        // callbacks.
        messageContent.replyType = messageType;
        return messageContent;
    }

    public HHReplyType getmMessageType() {
        return messageType;
    }

    public void updateMessageType(HHReplyType messageType) {
        this.messageType = messageType;
    }
}
