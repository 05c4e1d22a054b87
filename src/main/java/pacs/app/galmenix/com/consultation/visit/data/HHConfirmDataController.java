/*
 * Sends the update-time-and-price request for one order. It adds the stored order id to both
 * parameter maps and hands the config to the inherited request method.
 */
package pacs.app.galmenix.com.consultation.visit.data;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;

public class HHConfirmDataController extends HHDataController<HHEmptyModel> {
    public String mOrderId;
    public HHConfirmDataController(Context context, String orderId) {
        super(context);
        this.mOrderId = orderId;
    }

    public void submit(ImmutableMap.Builder<String, Object> builder, HHDataControllerListener listener) {
        // With a null or empty order id nothing is sent, and the listener is never called.
        if (TextUtils.isEmpty(mOrderId)) return;
        // Guava's build() rejects duplicate keys, so the caller's builder must not already contain
        // orderId.
        HHRequestConfig config = new HHConfirmConfig(ImmutableMap.of("orderId", mOrderId),
                builder.put("orderId", mOrderId).build());
        request(config, listener);
    }
}
