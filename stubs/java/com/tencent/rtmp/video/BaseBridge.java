/* Stand-in for BaseBridge of the Tencent LiteAV SDK: its log hook, here Android's log. */
package com.tencent.rtmp.video;

import android.util.Log;

public class BaseBridge {
    public static void printLog(String tag, String message) {
        Log.i(tag, message);
    }
}
