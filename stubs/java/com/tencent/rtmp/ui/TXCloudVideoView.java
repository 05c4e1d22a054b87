/*
 * Stand-in for TXCloudVideoView of the Tencent LiteAV SDK: the view a video stream is drawn into.
 * On the host no frames arrive, so it stays an empty frame.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
