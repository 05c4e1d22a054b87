package pacs.app.galmenix.com.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Handlers on the main thread.
 */
public class Handlers {
    private static Handler shared;

    /** A handler of the caller's own, so its callbacks can be dropped with it. */
    public static Handler newHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    /** One handler for the whole app. */
    public static synchronized Handler sharedHandler(Context context) {
        if (shared == null) shared = new Handler(Looper.getMainLooper());
        return shared;
    }
}
