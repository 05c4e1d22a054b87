/*
 * Volley request that sends a JSON body, parses the JSON reply with Gson into a model, and hands
 * the caller only the model's data when its status is 200. The constructor takes method and URL
 * from the request config. Volley then calls getHeaders and getBody, parses the reply on a worker
 * thread, and finally calls deliverResponse or deliverError. The config is read by getBody and
 * getHeaders but set to null once parsing ends, so those calls must come before
 * parseNetworkResponse. After the first delivery the listeners are cleared, so any later delivery
 * does nothing.
 */
package app.galmenix.com.hhsdk.net;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.model.HHModel;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class HHGsonRequest<T> extends Request<T>{
    public final Gson gson = new Gson();
    public HHRequestConfig config;
    public Response.Listener listener;
    public Response.ErrorListener errorListener;

    public HHGsonRequest(HHRequestConfig config, Response.Listener<T> listener, Response.ErrorListener errorListener){
        super(config.requestMethod(), config.getRequestUrl(), null);
        this.listener = listener;
        this.errorListener = errorListener;
        this.config = config;

        if(HHConfig.debug) Logger.e("request url------->"+ config.getRequestUrl());

        // The first attempt times out after 10000 ms and one retry is allowed; the backoff adds
        // 10000 × 1.0, so the retry waits 20000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                10000, 1, 1.0f));
    }

    /**
     * Drops the callbacks and config so the finished request no longer holds them; afterwards both
     * deliver methods skip the call.
     */
    public final void clearListeners(){
        errorListener = null;
        listener = null;
        config = null;
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        if(errorListener != null ){
            errorListener.onErrorResponse(volleyError);
            clearListeners();
        }
    }

    @Override
    public void deliverResponse(Object response) {
        if(listener != null){
            listener.onResponse(response);
            clearListeners();
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // A preset raw body takes precedence over params, and params are serialized to JSON as
            // UTF-8 bytes. With neither, the request has no body; a serialization failure is
            // logged and also yields no body.
            if(config.body != null){
                return config.body;
            }else if(config.params != null){
                String data = new Gson().toJson(config.params);
                if(HHConfig.debug) Logger.e(data);
                return data.getBytes("UTF-8");
            }
        } catch (Exception uee) {
            Logger.e(uee.toString());
            return null;
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = HHNetConstants.getRequestHeader();
        String host = config.host();
        // Host is overridden only when the config supplies a non-empty host and also asks for it.
        if(!TextUtils.isEmpty(host) && config.useHostHeader()){
            headers.put("Host", host);
        }
        return headers;
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            if(HHConfig.debug) Logger.e(json);

            // The reply is parsed with the type the config chooses; status 200 yields model.data
            // as the result, with a cache entry built from the response headers.
            HHModel model = gson.fromJson(json, config.parserJsonType());
            if(model.status == 200){
                return Response.success(
                        model.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            }else{
                model.error();
                if(HHConfig.debug) Logger.e(model.error_msg);
                // A 401 is also reported to the app-wide observer; every non-200 status fails the
                // request with the server's error_msg.
                if(model.status == 401) HHNetApplicationConfig.notifyError(model.status, model.error_msg);
                return Response.error(new VolleyError(model.error_msg, null));
            }
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.toString());
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e){
            Logger.e(e.toString());
            return Response.error(new ParseError(e));
        }catch (Exception e){
            Logger.e(e.toString());
            return Response.error(new ParseError(e));
        }finally {
            // Runs on every outcome, so the config is gone after parsing.
            config = null;
        }
    }
}
