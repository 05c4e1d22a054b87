package pacs.app.galmenix.com.consultation.meter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebViewClient with a JavaScript bridge between the app and the web form it shows.
 * <p>
 * After each page load it installs {@code window.WebViewJavascriptBridge} in the page, with
 * {@code registerHandler(name, fn(data, respond))} and {@code callHandler(name, data, fn)}.
 * The page calls the app's handlers (registerHandler here) through a JavaScript interface; the
 * app calls the page's handlers with {@link #callHandler}. Messages are JSON:
 * {@code {handlerName, data, callbackId}} and {@code {responseId, responseData}}.
 */
public class WVJBWebViewClient extends WebViewClient {
    /** Sends a handler's answer back to the side that called it. */
    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    /** An app-side handler the page can call. */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    private static final String INTERFACE = "WVJBInterface";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){" + INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,f){var m={handlerName:n,data:d};"
            + "if(f){var id='js_'+(++uid);callbacks[id]=f;m.callbackId=id;}send(m);},"
            + "_handleMessageFromJava:function(m){"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=handlers[m.handlerName];if(!h)return;"
            + "h(m.data,function(r){if(m.callbackId)send({responseId:m.callbackId,responseData:r});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private final WebView webView;
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new BridgeInterface(), INTERFACE);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            if (data != null) message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "java_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            dispatch(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(BRIDGE_JS, null);
    }

    private void dispatch(JSONObject message) {
        final String js = "javascript:window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromJava(" + message + ");";
        mainHandler.post(() -> webView.evaluateJavascript(js, null));
    }

    /** A message from the page: a call of an app handler, or the answer to an app call. */
    private void handleMessage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                WVJBResponseCallback callback = responseCallbacks.remove(responseId);
                if (callback != null) callback.callback(message.opt("responseData"));
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            WVJBHandler handler = handlers.get(message.optString("handlerName"));
            if (handler == null) return;
            handler.request(message.opt("data"), responseData -> {
                if (callbackId == null) return;
                try {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    if (responseData != null) response.put("responseData", responseData);
                    dispatch(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class BridgeInterface {
        @JavascriptInterface
        public void send(String json) {
            mainHandler.post(() -> handleMessage(json));
        }
    }
}
