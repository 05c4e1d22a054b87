/*
 * getNearlyImg builds a NearlyImgConfig holding the two ids and passes it to the inherited request
 * method together with the caller's listener. The config names the endpoint and the generic type
 * the reply parses into: an HHModel wrapping the image list.
 */
package pacs.app.galmenix.com.avchat.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.avchat.data.model.HHChatNearlyImgModel;

/**
 * The patient's recent images, shown at the top of the case drawer during a call. The result is
 * kept in mData.
 */
public class HHAvChatNearlyImgApi extends HHDataController<List<HHChatNearlyImgModel>> {

    public HHAvChatNearlyImgApi(Context context) {
        super(context);
    }

    /**
     * A null id is sent as "" because ImmutableMap.of rejects null values with a
     * NullPointerException.
     */
    public void getNearlyImg(String orderId, String patientCode, HHDataControllerListener listener) {
        request(new NearlyImgConfig(ImmutableMap.of(
                "orderId", orderId == null ? "" : orderId,
                "patientCode", patientCode == null ? "" : patientCode)), listener);
    }

    static class NearlyImgConfig extends HHRequestConfig {
        NearlyImgConfig(ImmutableMap<String, String> params) {
            super(params);
        }

        @Override
        public String serverApiPath() {
            return "/api/video/nearlyImages";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the full generic type at run time, so Gson
            // builds the list's elements as HHChatNearlyImgModel and not as plain maps.
            return new TypeToken<HHModel<List<HHChatNearlyImgModel>>>() {
            }.getType();
        }
    }
}
