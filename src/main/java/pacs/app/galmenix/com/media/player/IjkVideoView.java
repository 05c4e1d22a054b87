package pacs.app.galmenix.com.media.player;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The video view of the DSA player and the video screen (the player engine comes from the global
 * DKPlayer configuration).
 */
public class IjkVideoView extends VideoView {
    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
