/*
 * Stand-in for TRTCCloudListener of the Tencent TRTC SDK: the callbacks the app overrides. Like the
 * SDK's, each does nothing until a subclass overrides it.
 */
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    /** result > 0: entered, after result ms; result < 0: the error code. */
    public void onEnterRoom(long result) { }

    public void onExitRoom(int reason) { }

    public void onError(int errCode, String errMsg, Bundle extraInfo) { }

    public void onConnectionLost() { }

    public void onRemoteUserEnterRoom(String userId) { }

    public void onRemoteUserLeaveRoom(String userId, int reason) { }

    public void onUserVideoAvailable(String userId, boolean available) { }

    public void onUserAudioAvailable(String userId, boolean available) { }

    public void onFirstAudioFrame(String userId) { }

    public void onMicDidReady() { }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) { }

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) { }
}
