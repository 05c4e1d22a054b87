package app.galmenix.com.hhsdk.net;

import android.text.TextUtils;

import com.android.volley.Request;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.galmenix.com.hhsdk.account.HHAccountCache;

/**
 * One API call: its path, its parameters and the type its answer parses into.
 * <p>
 * The first map is the call's params: the JSON body of a POST, the query of a GET. The second
 * map always goes into the URL's query. A raw {@link #body} wins over params.
 */
public abstract class HHRequestConfig {
    /** A raw JSON body; when set it is sent instead of params. */
    public byte[] body;
    /** Sent as the JSON body (POST) or in the query (GET). */
    public Object params;
    /** Always in the query. */
    public Map<String, ?> query;

    public HHRequestConfig() {
    }

    public HHRequestConfig(Map<String, ?> params) {
        this(params, null);
    }

    public HHRequestConfig(Map<String, ?> params, Map<String, ?> query) {
        this.params = params;
        this.query = query;
    }

    public abstract String serverApiPath();

    public abstract Type parserJsonType();

    public int requestMethod() {
        return Request.Method.POST;
    }

    public HHRequestType requestType() {
        return HHRequestType.order;
    }

    /** When not empty, it takes the place of the base URL. */
    public String extensionUrl() {
        return "";
    }

    /** Whether the signed-in doctor's session goes into the query. */
    public boolean needUserInfo() {
        return true;
    }

    /** The host for the Host header when the URL names an address (HTTP-DNS). */
    public String host() {
        return DNS.host(getBaseUrl());
    }

    public boolean useHostHeader() {
        return DNS.isResolved(getBaseUrl());
    }

    public String getBaseUrl() {
        String extension = extensionUrl();
        return TextUtils.isEmpty(extension) ? HHUrl.getBaseUrl(requestType()) : extension;
    }

    public String getRequestUrl() {
        HashMap<String, Object> values = new HashMap<>();
        if (query != null) values.putAll(query);
        if (requestMethod() == Request.Method.GET && params instanceof Map) {
            values.putAll((Map<String, ?>) params);
        }
        if (needUserInfo()) {
            String sessionId = HHAccountCache.getSessionId();
            String loginId = HHAccountCache.getLoginId();
            if (!TextUtils.isEmpty(sessionId) && !values.containsKey("sessionId")) values.put("sessionId", sessionId);
            if (!TextUtils.isEmpty(loginId) && !values.containsKey("loginId")) values.put("loginId", loginId);
        }
        return DNS.resolve(getBaseUrl()) + serverApiPath() + "?" + HHUrl.commonParams(values);
    }
}
