/*
 * Supplies the headers each request starts with, and the checksum that signs a request from a
 * nonce and a time using the app's fixed secret.
 */
package app.galmenix.com.hhsdk.net;

import java.util.HashMap;
import java.util.Map;

import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.net.secret.HHCheckSumBuilder;

public class HHNetConstants {
    public static final String APP_SECRET = "galmenix-app-secret";

    /** A new mutable map each time: HHGsonRequest may add "Host". */
    public static Map<String, String> getRequestHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // A null appVersion is sent as an empty header value.
        headers.put("app-version", HHConfig.appVersion == null ? "" : HHConfig.appVersion);
        return headers;
    }

    /**
     * The secret stays the same for each call, so only nonce and curTime change the result.
     */
    public static String checkSum(String nonce, String curTime) {
        return HHCheckSumBuilder.getCheckSum(APP_SECRET, nonce, curTime);
    }
}
