/*
 * Keeps the image-compression switch in private SharedPreferences and mirrors it in the static
 * enabled flag that HHImageCompress reads. init loads the stored value, which is true when nothing
 * is stored, and setCompress writes both the preference and the flag.
 */
package pacs.app.galmenix.com.media.image;

import android.content.Context;
import android.content.SharedPreferences;

public class HHImageConfig {

    public static boolean enabled = true;

    public static boolean compress(Context context) {
        SharedPreferences sp = context.getSharedPreferences("HH.IMAGE.CONFIG", Context.MODE_PRIVATE);
        return sp.getBoolean("HH.IMAGE.CONFIG.COMPRESS", true);
    }

    public static void init(Context context) {
        enabled = compress(context);
    }

    public static void setCompress(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("HH.IMAGE.CONFIG", Context.MODE_PRIVATE);
        sp.edit().putBoolean("HH.IMAGE.CONFIG.COMPRESS", value).apply();
        enabled = value;
    }
}
