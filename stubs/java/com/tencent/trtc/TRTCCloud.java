/*
 * Stand-in for TRTCCloud of the Tencent TRTC SDK (LiteAVSDK_TRTC), whose native libraries can't
 * load on the host JVM. It keeps the room state the app drives and answers on the listener the
 * way the SDK does, on the main thread: entering a room with valid params gives onEnterRoom with
 * the time taken (> 0), invalid params give a negative code, leaving gives onExitRoom. No media
 * flows: no camera, microphone or CDN. The other users of a room are the other party's calls on
 * this stand-in (remoteEnterRoom, remoteExitRoom, remoteSendCustomCmd): this client hears them
 * with the SDK's callbacks, and what it sends into the room is kept (commandsIn).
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    /** The other parties in each room, by room id. */
    private static final Map<String, Set<String>> rooms = new HashMap<>();
    /** The custom commands this client sent into each room. */
    private static final Map<String, List<String>> commands = new HashMap<>();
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
            if (result < 0) return;
            for (String user : others(key(params))) remoteEntered(user);
        });
    }

    private static String key(TRTCCloudDef.TRTCParams params) {
        return params.roomId > 0 ? String.valueOf(params.roomId) : params.strRoomId;
    }

    private static synchronized List<String> others(String room) {
        return new ArrayList<>(rooms.getOrDefault(room, new LinkedHashSet<>()));
    }

    /** This client, when it is in the room. */
    private static synchronized TRTCCloud in(String room) {
        return instance != null && instance.room != null && key(instance.room).equals(room) ? instance : null;
    }

    private void remoteEntered(String userId) {
        if (listener == null) return;
        listener.onRemoteUserEnterRoom(userId);
        listener.onUserVideoAvailable(userId, true);
    }

    /** The other party (its own client) enters the room with its camera on. */
    public static void remoteEnterRoom(String room, String userId) {
        synchronized (TRTCCloud.class) {
            rooms.computeIfAbsent(room, r -> new LinkedHashSet<>()).add(userId);
        }
        TRTCCloud cloud = in(room);
        if (cloud != null) cloud.main.post(() -> cloud.remoteEntered(userId));
    }

    /** The other party leaves the room. */
    public static void remoteExitRoom(String room, String userId, int reason) {
        synchronized (TRTCCloud.class) {
            if (!rooms.getOrDefault(room, new LinkedHashSet<>()).remove(userId)) return;
        }
        TRTCCloud cloud = in(room);
        if (cloud != null) cloud.main.post(() -> {
            if (cloud.listener != null) cloud.listener.onRemoteUserLeaveRoom(userId, reason);
        });
    }

    /** The other party sends a custom command into the room. */
    public static void remoteSendCustomCmd(String room, String userId, int cmdID, byte[] data) {
        TRTCCloud cloud = in(room);
        if (cloud != null) cloud.main.post(() -> {
            if (cloud.listener != null) cloud.listener.onRecvCustomCmdMsg(userId, cmdID, ++cloud.cmdSeq, data);
        });
    }

    /** The custom commands (UTF-8) this client sent into the room. */
    public static synchronized List<String> commandsIn(String room) {
        return new ArrayList<>(commands.getOrDefault(room, new ArrayList<>()));
    }

    /** Whether this client is in the room now. */
    public static boolean isInRoom(String room) {
        return in(room) != null;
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
        synchronized (TRTCCloud.class) {
            commands.computeIfAbsent(key(room), r -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
        }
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

    /** The view a remote user's video is drawn into now, or null. */
    public TXCloudVideoView remoteViewOf(String userId) {
        return remoteViews.get(userId);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }
}
