/*
 * Both methods post the caller's parameter map as an HHUserPostConfig and report through the
 * listener; they differ only in path and in whether user info goes along.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import java.util.Map;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import pacs.app.galmenix.com.user.data.config.HHUserPostConfig;

/**
 * Sends the doctor's profile: an update of the logged-in doctor, or a new registration.
 */
public class HHUpdateController extends HHDataController<HHEmptyModel> {

    public HHUpdateController(Context context) {
        super(context);
    }

    /**
     * Sends with user info, for the doctor already logged in.
     */
    public void update(Map<String, ?> params, HHDataControllerListener listener) {
        request(new HHUserPostConfig(HHUserPostConfig.PATH_UPDATE, params, true), listener);
    }

    /**
     * Registration comes before login, so false sends no user info.
     */
    public void registe(Map<String, ?> params, HHDataControllerListener listener) {
        request(new HHUserPostConfig(HHUserPostConfig.PATH_REGISTE, params, false), listener);
    }
}
