package app.galmenix.com.hhsdk.cache;

import android.content.Context;

import java.io.File;

public class HHCacheUtils {
    /** The app's own cache folder, made when missing. */
    public static File getCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "hh_cache");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
