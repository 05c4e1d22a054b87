/*
 * Each switch maps a boolean to the server's int, wraps it as a single-key map in
 * HHUserStatusConfig and sends it; a wrapping listener records the sent value on success before
 * passing the result to the caller.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import pacs.app.galmenix.com.user.data.config.HHUserStatusConfig;

/**
 * Switches an expert's availability: online (expertstatus 0 = online, 1 = offline) and whether
 * doctors of the same hospital see them (ishospitalvisible 1 = visible). After a successful
 * request mCacheStatus holds the value the server stored.
 */
public class HHUserStatusDataController extends HHDataController<HHEmptyModel> {
    public static final int ONLINE = 0;
    public static final int OFFLINE = 1;

    /**
     * Both switches write this field, so it holds the value of whichever request succeeded last,
     * e.g. 1 after online(false) succeeds.
     */
    public int mCacheStatus;

    public HHUserStatusDataController(Context context) {
        super(context);
    }

    public void online(boolean isOnline, HHDataControllerListener listener) {
        // The online flag is inverted: true sends 0 (ONLINE), false sends 1.
        int status = isOnline ? ONLINE : OFFLINE;
        send(HHUserStatusConfig.PATH_ONLINE, "expertstatus", status, listener);
    }

    public void sameHospital(boolean visible, HHDataControllerListener listener) {
        // Visibility is not inverted: true sends 1, false sends 0.
        int status = visible ? 1 : 0;
        send(HHUserStatusConfig.PATH_SAME_HOSPITAL, "ishospitalvisible", status, listener);
    }

    private void send(String path, String key, int status, HHDataControllerListener listener) {
        HHUserStatusConfig config = new HHUserStatusConfig(path, ImmutableMap.of(key, status));
        request(config, (success, msg) -> {
            if (success) {
                // Stored before the caller's listener runs, so the listener already reads the new
                // value; a failure leaves the old one.
                mCacheStatus = status;
            }
            listener.onResult(success, msg);
        });
    }
}
