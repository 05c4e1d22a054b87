package pacs.app.galmenix.com.utils;

import android.os.SystemClock;

/**
 * Small shared UI helpers.
 */
public class HHCommonUtils {
    /** Taps closer together than this count as a double tap. */
    public static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the previous tap was less than FAST_CLICK_INTERVAL ms ago; the caller then ignores
     * this tap. Only taps that pass are remembered.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
