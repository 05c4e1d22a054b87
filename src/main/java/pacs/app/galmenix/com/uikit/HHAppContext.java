/*
 * Static holder for a Context, filled with the application context by each
 * HHBindActivity.onCreate; null before that.
 */
package pacs.app.galmenix.com.uikit;

import android.content.Context;

public class HHAppContext {
    public static Context appContext;

    public static void bindActivity(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

}
