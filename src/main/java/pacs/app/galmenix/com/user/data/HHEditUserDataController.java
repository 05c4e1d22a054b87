/*
 * Sends the two password requests through the base controller's request, each as an
 * HHUserPostConfig POST whose answer carries no data; the caller builds the parameter map and gets
 * the outcome through its listener.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import java.util.Map;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import pacs.app.galmenix.com.user.data.config.HHUserPostConfig;

/**
 * Password changes: a reset with an SMS code before login, or a change with the old password.
 */
public class HHEditUserDataController extends HHDataController<HHEmptyModel> {

    public HHEditUserDataController(Context context) {
        super(context);
    }

    /**
     * The reset passes false, so no user info goes with it, since the doctor is not logged in yet.
     */
    public void findPaddword(Map<String, ?> params, HHDataControllerListener listener) {
        request(new HHUserPostConfig(HHUserPostConfig.PATH_FIND_PASSWORD, params, false), listener);
    }

    public void editPassword(Map<String, ?> params, HHDataControllerListener listener) {
        request(new HHUserPostConfig(HHUserPostConfig.PATH_EDIT_PASSWORD, params, true), listener);
    }
}
