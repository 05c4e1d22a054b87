/*
 * Stand-in for TXDeviceManager of the Tencent LiteAV SDK: which camera is selected.
 */
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /** Selects the front (true) or the back camera; 0 means done. */
    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
