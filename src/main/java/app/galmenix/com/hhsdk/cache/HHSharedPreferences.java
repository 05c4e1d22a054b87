/*
 * Stores string values encrypted with HHDes in SharedPreferences, under getSHA1 of each key, in
 * files also named by getSHA1. init or check must run before putString, which uses preferences
 * without a null check. Reads return "" on any failure.
 */
package app.galmenix.com.hhsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

public class HHSharedPreferences {
    public static SharedPreferences preferences;
    private static Context sAppContext;

    public static void openPreferences(Context appContext, String fileName) {
        sAppContext = appContext.getApplicationContext();
        preferences = appContext.getSharedPreferences(HHStringUtils.getSHA1(fileName), Context.MODE_PRIVATE);
    }

    public static void check(Context context) {
        if (preferences == null) {
            init(context);
        }
    }

    public static void clear() {
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }

    public static String getValue(String key) {
        return getValue("hh_common", key);
    }

    /**
     * When an application context is set, this opens the named file on every call. Otherwise it
     * reads the last opened preferences, and if none were opened the null access is caught and ""
     * is returned.
     */
    public static String getValue(String fileName, String key) {
        try {
            SharedPreferences sp = sAppContext == null ? preferences
                    : sAppContext.getSharedPreferences(HHStringUtils.getSHA1(fileName), Context.MODE_PRIVATE);
            String v = sp.getString(HHStringUtils.getSHA1(key), "");
            if (TextUtils.isEmpty(v)) return "";
            return HHDes.decrypt(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void init(Context context) {
        openPreferences(context, "hh_common");
    }

    /**
     * This writes to the file openPreferences opened last, while getValue(key) reads hh_common.
     * The two match after init.
     */
    public static void putString(String key, String value) {
        try {
            preferences.edit().putString(HHStringUtils.getSHA1(key), HHDes.encrypt(value)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeKey(String key) {
        if (preferences == null) return;
        if (TextUtils.isEmpty(key)) return;
        preferences.edit().remove(HHStringUtils.getSHA1(key)).apply();
    }
}
