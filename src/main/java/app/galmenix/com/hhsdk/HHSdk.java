/*
 * Sets up the SDK's two caches: the shared-preferences store and a disk store capped at 50 MB. An
 * IOException during setup is logged instead of thrown, so init still returns.
 */
package app.galmenix.com.hhsdk;

import android.content.Context;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.cache.Reservoir;

import com.orhanobut.logger.Logger;

import java.io.IOException;

public class HHSdk {
    public static void initCache(Context context) {
        try {
            HHSharedPreferences.init(context);
            Reservoir.init(context, 50L * 1024 * 1024);//in bytes = 50MB
        } catch (IOException e) {
            Logger.e(e.toString());
        }
    }

    public static void init(Context context) {
        initCache(context);
    }
}
