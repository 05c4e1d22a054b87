/*
 * A doctor-side reply message: whatever the reply type, getConfig wraps the body in
 * HHAddAskConfig, and the body is the shared base fields plus the doctor role and user id.
 * Subclasses add fields by overriding getBody and starting from getDoctorBody.
 */
package pacs.app.galmenix.com.consultation.reply.sender;

import android.content.Context;

import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.consultation.reply.config.HHAddAskConfig;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;

public class HHDoctorMessage extends HHMessageContent {
    public final String userId;

    public HHDoctorMessage(Context context, String orderId, String userId) {
        super(context, orderId);
        this.userId = userId;
    }

    public ImmutableMap<String, Object> getBody(int status) {
        return getDoctorBody(status).build();
    }

    @Override
    public HHRequestConfig getConfig(HHReplyType type) {
        // Only the type's status reaches the body; the type does not choose the config here.
        ImmutableMap<String, Object> body = getBody(type.getStatus());
        return new HHAddAskConfig(body);
    }

    public ImmutableMap.Builder<String, Object> getDoctorBody(int status) {
        ImmutableMap.Builder<String, Object> builder = getBaseBuilder(status);
        builder.put("role", 1);
        // userId must be non-null, since ImmutableMap.Builder rejects null values.
        builder.put("userid", userId);
        return builder;
    }
}
