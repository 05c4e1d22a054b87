/*
 * Sends invite requests for one order fixed at construction, pairing it with the doctor given on
 * each call.
 */
package pacs.app.galmenix.com.expert.invite.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;

import com.google.common.collect.ImmutableMap;

/**
 * Invites an expert into one order.
 */
public class HHInviteDC extends HHDataController<HHEmptyModel> {
    private final String mOrderId;

    public HHInviteDC(Context context, String orderId) {
        super(context);
        mOrderId = orderId;
    }

    public void invite(String doctorId, HHDataControllerListener listener) {
        // Nulls are sent as empty strings; ImmutableMap.of rejects null values.
        emptyModelRequest(new HHInviteConfig(ImmutableMap.of(
                "orderId", mOrderId == null ? "" : mOrderId,
                "doctorId", doctorId == null ? "" : doctorId)), listener);
    }
}
