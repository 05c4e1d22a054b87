package app.galmenix.com.hhsdk.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP-DNS: a host with a known address is called by that address, and the request carries the
 * host's name in its Host header. Addresses come from {@link #put}; none are known at start.
 */
public class DNS {
    private static final Map<String, String> addresses = new HashMap<>();

    public static void init(Context context) {
        addresses.clear();
    }

    public static void put(String host, String address) {
        addresses.put(host, address);
    }

    public static String host(String url) {
        return TextUtils.isEmpty(url) ? "" : Uri.parse(url).getHost();
    }

    public static boolean isResolved(String url) {
        return addresses.containsKey(host(url));
    }

    public static String resolve(String url) {
        String host = host(url);
        String address = addresses.get(host);
        return address == null ? url : url.replaceFirst(java.util.regex.Pattern.quote(host), address);
    }
}
