package pacs.app.galmenix.com.utils;

import android.os.SystemClock;

public class HHCommonUtils {
    /** Taps closer together than this count as one. */
    public static final long FAST_CLICK_INTERVAL = 800;
    private static long lastClickTime;

    /** True for a tap that comes within FAST_CLICK_INTERVAL of the last counted one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
