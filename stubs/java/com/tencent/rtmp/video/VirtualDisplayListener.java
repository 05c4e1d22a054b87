/* Stand-in for VirtualDisplayListener of the Tencent LiteAV SDK: told when a virtual display has started or failed. */
package com.tencent.rtmp.video;

public interface VirtualDisplayListener {
    void onStartFinish(boolean success, boolean permissionDenied);
}
