// Stand-in for DKPlayer's old package (com.dueeeke): sets the served DKPlayer (xyz.doikki)
// global player configuration.
package com.dueeeke.videoplayer.player;

public final class VideoViewManager {
    private VideoViewManager() {
    }

    public static void setConfig(xyz.doikki.videoplayer.player.VideoViewConfig config) {
        xyz.doikki.videoplayer.player.VideoViewManager.setConfig(config);
    }
}
