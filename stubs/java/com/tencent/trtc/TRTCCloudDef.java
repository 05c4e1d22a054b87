/*
 * Stand-in for TRTCCloudDef of the Tencent TRTC SDK (LiteAVSDK_TRTC), whose native libraries can't
 * load on the host JVM: only the constants and parameter holders the app uses.
 */
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_VIDEO_QOS_PREFERENCE_SMOOTH = 1;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_MIX_INPUT_TYPE_AUDIO_VIDEO = 1;

    /** What a client needs to enter a room; a numeric roomId wins over strRoomId. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String strRoomId;
    }

    public static class TRTCNetworkQosParam {
        public int preference;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    public static class TRTCRenderParams {
        public int fillMode;
    }

    /** One picture in the cloud mix. */
    public static class TRTCMixUser {
        public String userId;
        public String roomId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public boolean pureAudio;
        public int streamType;
        public int inputType;
    }

    /** Cloud mixing to the CDN: canvas, encoding and the pictures in it. */
    public static class TRTCTranscodingConfig {
        public int mode;
        public int appId;
        public int bizId;
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public ArrayList<TRTCMixUser> mixUsers;
        public String streamId;
    }
}
