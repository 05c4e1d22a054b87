/*
 * Fetches the current notice by posting a NewsConfig through the inherited request. That request
 * stores the parsed HHNewsModel in mData before the listener runs.
 */
package app.galmenix.com.hhsdk.datacontroller;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.model.HHNewsModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * The current notice shown on the wallet screen. The callback gets it only when one was loaded.
 */
public class HHNewsDataController extends HHDataController<HHNewsModel> {

    public interface OnNewsListener {
        void onNews(HHNewsModel model);
    }

    public HHNewsDataController(Context context) {
        super(context);
    }

    public void getNews(OnNewsListener listener) {
        // Failures and empty replies are dropped, and the caller is told nothing about them.
        request(new NewsConfig(), (success, msg) -> {
            if (success && mData != null) {
                listener.onNews(mData);
            }
        });
    }

    public static class NewsConfig extends HHRequestConfig {
        @Override
        public String serverApiPath() {
            // No params are sent; the defaults remain: POST, the order host, and the session in
            // the query.
            return "/api/system/getNews";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHNewsModel>>() {
            }.getType();
        }
    }
}
