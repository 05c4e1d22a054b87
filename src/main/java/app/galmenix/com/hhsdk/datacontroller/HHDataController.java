package app.galmenix.com.hhsdk.datacontroller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHGsonRequest;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestQueue;

/**
 * Base of the data controllers: sends a request and keeps its result in mData.
 * The context is only stored here, so a controller may be built before onCreate.
 */
public class HHDataController<T> {
    public Context mContext;
    public T mData;

    public HHDataController(Context context) {
        mContext = context;
    }

    public void request(HHRequestConfig config, final HHDataControllerListener listener) {
        addRequest(new HHGsonRequest<T>(config, response -> {
            mData = response;
            if (listener != null) listener.onResult(true, null);
        }, createErrorListener(listener)));
    }

    public void emptyModelRequest(HHRequestConfig config, final HHDataControllerListener listener) {
        addRequest(new HHGsonRequest<HHEmptyModel>(config, response -> {
            if (listener != null) listener.onResult(true, null);
        }, createErrorListener(listener)));
    }

    public void addRequest(Request<?> request) {
        HHRequestQueue.getApplicationQueue(mContext).add(request);
    }

    public Response.ErrorListener createErrorListener(final HHDataControllerListener listener) {
        return error -> {
            if (listener != null) listener.onResult(false, HHNetErrorHelper.getMessage(error));
        };
    }

    /** Whether the controller lacks what its requests need (subclasses check their ids). */
    public boolean errorData() {
        return mContext == null;
    }
}
