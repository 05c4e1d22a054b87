/*
 * Fetches the expert list using HHInnerExpertConfig; the controller's type parameter,
 * ArrayList<HHDoctorInfo>, matches the list that config parses.
 */
package pacs.app.galmenix.com.consultation.inner.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import java.util.ArrayList;

public class HHInnerExpertDataController extends HHDataController<ArrayList<HHDoctorInfo>> {
    public HHInnerExpertDataController(Context context) {
        super(context);
    }

    public void requestExpertlist(HHDataControllerListener listener) {
        request(new HHInnerExpertConfig(), listener);
    }
}
