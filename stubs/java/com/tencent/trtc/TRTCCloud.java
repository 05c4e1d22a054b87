/*
 * Stand-in for TRTCCloud of the Tencent TRTC SDK (LiteAVSDK_TRTC), whose native libraries can't
 * load on the host JVM. It keeps the room state the app drives and answers on the listener the
 * way the SDK does, on the main thread: entering a room with valid params gives onEnterRoom with
 * the time taken (> 0), invalid params give a negative code, leaving gives onExitRoom. No media
 * flows: no camera, microphone, remote users or CDN.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    /** Legacy background-music callbacks. */
    public interface BGMNotify {
        void onBGMStart(int errCode);

        void onBGMProgress(long progressMS, long durationMS);

        void onBGMComplete(int errCode);
    }

    public static final int ERR_TRTC_INVALID_SDK_APPID = -3317;
    public static final int ERR_TRTC_INVALID_ROOM_ID = -3318;
    public static final int ERR_TRTC_INVALID_USER_ID = -3319;
    public static final int ERR_TRTC_INVALID_USER_SIG = -3320;

    private static TRTCCloud instance;
    private static boolean logCompress;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRenderParams = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private TRTCCloudDef.TRTCNetworkQosParam qosParam;
    private TRTCCloudDef.TRTCTranscodingConfig mixConfig;
    private TRTCCloudDef.TRTCRenderParams localRenderParams;
    private TXCloudVideoView localView;
    private boolean localAudio;
    private int cmdSeq;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static void setLogCompressEnabled(boolean enabled) {
        logCompress = enabled;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
        this.qosParam = param;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.uptimeMillis();
        final long result;
        if (params == null || params.sdkAppId == 0) {
            result = ERR_TRTC_INVALID_SDK_APPID;
        } else if (TextUtils.isEmpty(params.userId)) {
            result = ERR_TRTC_INVALID_USER_ID;
        } else if (TextUtils.isEmpty(params.userSig)) {
            result = ERR_TRTC_INVALID_USER_SIG;
        } else if (params.roomId <= 0 && TextUtils.isEmpty(params.strRoomId)) {
            result = ERR_TRTC_INVALID_ROOM_ID;
        } else {
            room = params;
            result = 0;
        }
        main.post(() -> {
            if (listener == null) return;
            listener.onEnterRoom(result < 0 ? result : Math.max(1, SystemClock.uptimeMillis() - start));
        });
    }

    /** Leaves the room: local audio, preview and remote views stop, then onExitRoom(0). */
    public void exitRoom() {
        if (room == null) return;
        room = null;
        localAudio = false;
        localView = null;
        remoteViews.clear();
        main.post(() -> {
            if (listener != null) listener.onExitRoom(0);
        });
    }

    /** A custom command goes to the others in the room; only possible while in a room. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (room == null || data == null) return false;
        cmdSeq++;
        return true;
    }

    public void startLocalAudio(int quality) {
        localAudio = room != null;
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        this.mixConfig = config;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        this.localRenderParams = params;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        if (userId != null) remoteRenderParams.put(userId, params);
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        if (userId != null && view != null) remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }
}
