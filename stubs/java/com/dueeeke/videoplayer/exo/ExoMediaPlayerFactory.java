// Stand-in for DKPlayer's ExoPlayer module (com.dueeeke), which is not served: the player factory
// it gives plays through Android's MediaPlayer, as served by DKPlayer (xyz.doikki).
package com.dueeeke.videoplayer.exo;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

public final class ExoMediaPlayerFactory {
    private ExoMediaPlayerFactory() {
    }

    public static PlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
