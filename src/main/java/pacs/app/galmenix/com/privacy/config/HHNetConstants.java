/*
 * Builds a query string of fixed device and request parameters. They are merged into an optional
 * caller map, and HHStringUtils.createLinkString turns the map into a string.
 */
package pacs.app.galmenix.com.privacy.config;

import android.os.Build;

import java.util.HashMap;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

public final class HHNetConstants
{
    /**
     * A null map gets a new one; otherwise the caller's map is changed in place, and these keys
     * overwrite entries of the same name. "random" is the current time in milliseconds, so
     * consecutive calls usually differ.
     */
    private static HashMap putCommonParams(HashMap map, String sdkProductId) {
        if (null == map) {
            map = new HashMap();
        }
        map.put("pid",sdkProductId);
        map.put("sdkProductId", sdkProductId);
        map.put("actionSource", "Android");
        map.put("random", String.valueOf(System.currentTimeMillis()));
        map.put("os_version", Build.VERSION.SDK_INT);
        map.put("mobile_model", android.os.Build.MODEL);
        map.put("videoType","TRTC");
        return map;
    }

    public static String commonParams(HashMap<String,Object> map, String sdkProductId) {
        return HHStringUtils.createLinkString(putCommonParams(map, sdkProductId), true);
    }
}
