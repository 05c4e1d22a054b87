/*
 * Sends one call without a controller: it wraps the config in an HHGsonRequest typed by the
 * listener and adds it to the app-wide queue.
 */
package app.galmenix.com.hhsdk.net;

import android.content.Context;

import com.android.volley.Response;

/**
 * One request, answered on the listeners.
 */
public class HHNetFetch {
    public static <T> void request(Context context, HHRequestConfig config,
                                   Response.Listener<T> listener, Response.ErrorListener errorListener) {
        HHRequestQueue.getApplicationQueue(context).add(new HHGsonRequest<T>(config, listener, errorListener));
    }
}
