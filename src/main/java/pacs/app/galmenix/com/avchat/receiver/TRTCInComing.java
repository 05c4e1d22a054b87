/*
 * Routes an incoming call message to the call-waiting screen once the consultation order is
 * confirmed and a video room is obtained. accept reposts itself every 200 ms on a shared handler
 * until the main task has finished launching, then passes the body to a single process-wide
 * instance. handleIncoming marks the instance busy and loads the order detail through a cached
 * detail controller. Its result callback clears busy, gives up if the chat lock is held, and
 * otherwise requests the room id and opens TrtcChatAct with the order and room.
 */
package pacs.app.galmenix.com.avchat.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.avchat.HHChatLock;
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController;
import pacs.app.galmenix.com.avchat.trtc.TrtcChatAct;
import pacs.app.galmenix.com.avchat.trtc.tim.Body;
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.consultation.video.data.HHVideoDataController;
import pacs.app.galmenix.com.consultation.video.data.model.GetRoomIdModel;
import pacs.app.galmenix.com.utils.Handlers;

public class TRTCInComing {

    private final Context context;
    private Body body;
    private HHConsulationDetailController detailController;
    private HHVideoDataController videoDataController;
    /**
     * Created on the first getInstance call and then kept; the Context from that first call is the
     * one every later call uses.
     */
    private static TRTCInComing instance;

    /**
     * Set when a detail request starts and cleared in its result callback, so only one incoming
     * call is processed between those points.
     */
    private boolean busy = false;

    public TRTCInComing(Context context) {
        this.context = context;
    }

    public static TRTCInComing getInstance(Context context) {
        synchronized (TRTCInComing.class) {
            if (instance == null) instance = new TRTCInComing(context);
            return instance;
        }
    }

    /**
     * Each attempt runs 200 ms after it is posted; while the main task is still launching, the
     * runnable calls accept again, so retries go on with no limit until launch finishes.
     */
    public static void accept(Context context, Body body) {
        Runnable run = () -> {
            if (!HHAppUtils.isMainTaskLaunching()) {
                TRTCInComing.getInstance(context).handleIncoming(body);
            } else accept(context, body);
        };
        Handlers.sharedHandler(context).postDelayed(run, 200);
    }

    private void handleIncoming(Body body) {
        Logger.e("enter callback --->");
        if (body == null) return;
        // A call that arrives while busy is dropped and logged. busy is cleared only in the result
        // callback.
        if (busy) {
            Logger.e("have new incoming ,but can not deal");
            sendLog("有其他视频正在处理");
            return;
        }
        // The body is stored before the request so the result callback and sendLog can read this
        // call's order id after handleIncoming has returned.
        this.body = body;
        busy = true;
        String orderId = body.getOrderId();
        // The controller is built once with the first order id and then reused, but each request
        // passes the current order id explicitly.
        HHConsulationDetailController controller = obtainDetailController(body.getOrderId());
        controller.requestDetailWithId(orderId, new HHDataControllerListener() {

            @Override
            public void onResult(boolean success, String error) {
                // Cleared first so that a failed request, a held lock or a thrown exception all
                // leave the instance ready for the next call.
                busy = false;
                try {
                    if (!success) {
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // While another chat holds the lock, this call is abandoned after logging it
                    // against its order.
                    if (HHChatLock.Companion.isLock()) {
                        if (TRTCInComing.this.body != null) {
                            sendLog("有其他视频正在处理,放弃");
                        }
                    } else {
                        //下面是正常逻辑
                        if (detailController != null && detailController.mData != null) {
                            //获取roomId
                            HHVideoDataController videoDataController = new HHVideoDataController(context, TRTCInComing.this.body.getOrderId());
                            // Errors from getRoomId are logged, and no call screen opens.
                            videoDataController.getRoomId(new Response.Listener<GetRoomIdModel>() {
                                @Override
                                public void onResponse(GetRoomIdModel response) {
                                    String roomId = response.getRoomId();
                                    // A missing or empty room id ends the flow quietly, with no
                                    // screen shown.
                                    if (roomId != null && !TextUtils.isEmpty(roomId)) {
                                        TrtcChatAct.Companion.wait(context, detailController.mData.order, roomId);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Logger.e("getRoomId error:" + (error == null ? "" : error.getMessage()));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    Logger.e("requestDetailWithId error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Creates the controller on first use and caches it in the field; after that the orderId
     * argument is ignored.
     */
    private HHConsulationDetailController obtainDetailController(String orderId) {
        HHConsulationDetailController detailController = this.detailController;
        if (detailController == null) {
            detailController = new HHConsulationDetailController(orderId, context);
            this.detailController = detailController;
        }
        return detailController;
    }

    private HHVideoDataController obtainVideoDataController(String orderId) {
        HHVideoDataController videoDataController = this.videoDataController;
        if (videoDataController == null) {
            videoDataController = new HHVideoDataController(context, orderId);
            this.videoDataController = videoDataController;
        }
        return videoDataController;
    }

    /**
     * Tags the log with the stored body's order id, or with an empty id if no body has been stored
     * yet.
     */
    private void sendLog(String msg) {
        String orderId = "";
        if (body != null) {
            orderId = body.getOrderId();
        }
        HHAvChatDataController.getInstance(context).sendCommonLog(orderId, msg);
    }
}
