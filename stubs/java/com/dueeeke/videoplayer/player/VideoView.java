// Stand-in for DKPlayer's old package (com.dueeeke): the served DKPlayer (xyz.doikki) VideoView
// under its old name; states, scale types and the state listener come from it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends xyz.doikki.videoplayer.player.VideoView {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
