// Stand-in for DKPlayer's old package (com.dueeeke): builds the served DKPlayer (xyz.doikki)
// player configuration.
package com.dueeeke.videoplayer.player;

public final class VideoViewConfig {
    private VideoViewConfig() {
    }

    public static xyz.doikki.videoplayer.player.VideoViewConfig.Builder newBuilder() {
        return xyz.doikki.videoplayer.player.VideoViewConfig.newBuilder();
    }
}
