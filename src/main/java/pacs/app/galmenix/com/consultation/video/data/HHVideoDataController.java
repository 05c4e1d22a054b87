/*
 * Issues the video calls for one order, whose id is fixed at construction and put into every
 * request. beforeVideo and updateTime build map bodies and go through the inherited request method
 * with an HHDataControllerListener. getRoomId builds its config from the id alone and calls
 * HHNetFetch directly with Volley listeners, so a typed GetRoomIdModel reaches the caller.
 */
package pacs.app.galmenix.com.consultation.video.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHNetFetch;

import com.android.volley.Response;
import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.consultation.video.data.model.GetRoomIdModel;

public class HHVideoDataController extends HHDataController<HHEmptyModel> {
    private final String mOrderId;
    public HHVideoDataController(Context context, String orderId){
        super(context);
        this.mOrderId = orderId;
    }

    public void beforeVideo(HHDataControllerListener listener) {
        // ImmutableMap.of rejects null values, so a null order id throws here before anything is
        // sent.
        HHBeforeVideoConfig config = new HHBeforeVideoConfig(ImmutableMap.of("orderId", mOrderId));
        request(config, listener);
    }

    public void getRoomId(Response.Listener<GetRoomIdModel> listener,
                          Response.ErrorListener errorListener) {
        HHGetRoomIdConfig config = new HHGetRoomIdConfig(mOrderId);
        HHNetFetch.request(mContext, config, listener, errorListener);
    }

    public void updateTime(long unixTime, HHDataControllerListener listener) {
        HHUpdateTimeConfig config = new HHUpdateTimeConfig(ImmutableMap.of(
                "orderId", mOrderId,
                "provideTime", unixTime));
        request(config, listener);
    }
}
