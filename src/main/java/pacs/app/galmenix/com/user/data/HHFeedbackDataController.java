/*
 * Posts one feedback text as the only "content" parameter through HHUserPostConfig, with user info
 * attached; the listener gets the outcome.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import pacs.app.galmenix.com.user.data.config.HHUserPostConfig;

/**
 * Sends the doctor's feedback text.
 */
public class HHFeedbackDataController extends HHDataController<HHEmptyModel> {

    public HHFeedbackDataController(Context context) {
        super(context);
    }

    /**
     * ImmutableMap.of rejects a null value with a NullPointerException, so content must not be
     * null.
     */
    public void send(String content, HHDataControllerListener listener) {
        request(new HHUserPostConfig(HHUserPostConfig.PATH_FEEDBACK,
                ImmutableMap.of("content", content), true), listener);
    }
}
