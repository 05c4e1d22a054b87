/*
 * Stand-in for Bugly's crash reporting, an outside service that can't be reached here: it keeps
 * the app id the app starts it with and reports nothing anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    static String appId;

    public static void initCrashReport(Context context, String id, boolean isDebug) {
        appId = id;
    }
}
