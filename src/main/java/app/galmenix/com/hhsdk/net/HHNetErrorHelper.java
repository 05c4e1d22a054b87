/*
 * Turns Volley errors into short user-facing Chinese messages, checking error classes in a fixed
 * order: parse, timeout, server or auth, then network.
 */
package app.galmenix.com.hhsdk.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

public class HHNetErrorHelper {

    /**
     * Starts from the generic failure text and appends the HTTP status when a response exists,
     * e.g. a 500 reply gives "请求异常：500"; without a response only the generic text is returned.
     */
    public static String getHttpErrorMessage(Object error){
        String message = "请求异常";
        if(error instanceof VolleyError){
            VolleyError v = (VolleyError)error;
            NetworkResponse response = v.networkResponse;
            if(response != null) message += ("：" + response.statusCode);
        }
        return message;
    }

    public static boolean isNetworkError(Object error) {
        return error instanceof NetworkError || error instanceof NoConnectionError;
    }

    public static boolean isServerError(Object error){
       return error instanceof ServerError || error instanceof AuthFailureError;
    }

    /**
     * The first matching class decides the message. Network errors log their detail message when
     * present and return the fixed connection-failure text. Anything else falls through to the
     * error's own message, so callers must pass a VolleyError.
     */
    public static String getMessage(Object error) {
        if(error instanceof ParseError) return "数据解析异常";
        else if(error instanceof TimeoutError) return "请求超时";
        else if(isServerError(error)) return getHttpErrorMessage(error);
        else if(isNetworkError(error)) {
            if(error instanceof NoConnectionError) {
                if(((NoConnectionError) error).getMessage() != null)
                    Logger.e(((NoConnectionError) error).getMessage());
            } else if (error instanceof NetworkError) {
                if(((NetworkError) error).getMessage() != null)
                    Logger.e(((NetworkError) error).getMessage());
            }
            return "网络连接失败";
        }
        else return ((VolleyError)error).getMessage();
    }
}
