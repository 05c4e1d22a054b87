/*
 * Sends video-call audit records and heartbeats to the server through the inherited request().
 * Every logging method goes through postLog. postLog builds a four-entry map of order id, action
 * text, current time in seconds and channel id, and sends it with HHWriteVideoRecordConfig. Only
 * endTime asks for a refresh, which posts an AutoRefresh consultation event on the default
 * EventBus once the request completes, whatever its outcome. sendHeart uses its own config and
 * ignores the response.
 */
package pacs.app.galmenix.com.avchat.data;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;

public class HHAvChatDataController extends HHDataController<HHEmptyModel> {
    public static final String PERMISSION_FAIL = "获取音视频权限失败";
    public static final String VIDEO_ERROR = "视频出现错误";
    private static HHAvChatDataController instance;

    /**
     * Prefers the application context, so the shared instance does not hold on to an Activity.
     */
    public static HHAvChatDataController getInstance(Context context) {
        if (instance == null) {
            instance = new HHAvChatDataController(context.getApplicationContext() != null ? context
                    .getApplicationContext() : context);
        }
        return instance;
    }

    public HHAvChatDataController(Context context) {
        super(context);
    }

    /**
     * A null or empty orderId becomes "", but action is passed as given, and ImmutableMap.of
     * rejects null values. Milliseconds are divided down to whole seconds, so 1,234,567 ms becomes
     * 1,234.
     */
    private ImmutableMap buildLogParams(String orderId, String action,  long videoid) {
        return ImmutableMap.of("orderId", TextUtils.isEmpty(orderId) ? "" : orderId,
                "actionType", action,
                "actionTime", System.currentTimeMillis() / 1000,
                "channelid", videoid);
    }

    private void postLog(String orderId, long videoid, String action, boolean needRefresh) {
        HHRequestConfig config = new HHWriteVideoRecordConfig(buildLogParams(
                orderId, action,  videoid));
        // The callback ignores success and error, so the refresh event fires even when the write
        // fails.
        request(config, (success, error) -> {
            if(needRefresh) {
                EventBus.getDefault().post(new HHConsulationEvent(HHCEventType.AutoRefresh));
            }
        });
    }

    public void sendCallSuccess(String orderId, long videoid) {
        postLog(orderId, videoid, "发送呼叫消息成功", false);
    }

    public void familyInvite(String orderId) {
        // Events tied to no video channel are logged with channel id 0.
        postLog(orderId, 0, "医助发起邀请", false);
    }

    public void connect(String orderId, long videoid) {
        postLog(orderId, videoid, "专家进房成功", false);
    }

    public void userEnterRoom(String orderId, String trueName) {
        // The action text comes from a string resource formatted with the user's name, so it
        // follows the app's locale.
        postLog(orderId, 0, mContext.getString(R.string.hh_video_user_enter_room, trueName), false);
    }

    public void userLeaveRoom(String orderId, String trueName) {
        postLog(orderId, 0, mContext.getString(R.string.hh_video_user_leave_room, trueName), false);
    }

    public void userAndDoctorIn(String orderId) {
        postLog(orderId, 0, mContext.getString(R.string.hh_video_user_doctor_all_in), false);
    }

    public void endTime(String orderId, long videoid) {
        postLog(orderId, videoid, "end", true);
    }

    public void sendCallFailed(String orderId, long videoid) {
        postLog(orderId, videoid, "发送呼叫消息失败", false);
    }

    public void startTime(String orderId, long videoid) {
        postLog(orderId, videoid, "start", false);
    }

    public void sendCommonLog(String orderId, String log) {
        // The caller's text is logged as the action as it stands.
        postLog(orderId, 0, log, false);
    }

    public void sendHeart(String orderId, long videoid) {
        // Unlike postLog, orderId is not defaulted to "", so a null orderId makes ImmutableMap.of
        // throw. The null callback drops the result.
        request(new HHChatHeartConfig(ImmutableMap.of("orderId", orderId, "channelid", videoid)), null);
    }

}
