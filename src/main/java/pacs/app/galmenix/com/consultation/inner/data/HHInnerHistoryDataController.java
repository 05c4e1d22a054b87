/*
 * Fetches the discussion history through HHInnerHistoryConfig, sending no parameters; the
 * controller is typed as ArrayList<HHConsulationModel>, the same list that config parses.
 */
package pacs.app.galmenix.com.consultation.inner.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHInnerHistoryDataController extends HHDataController<ArrayList<HHConsulationModel>> {
    public HHInnerHistoryDataController(Context context) {
        super(context);
    }

    public void requestHistory(HHDataControllerListener listener) {
        request(new HHInnerHistoryConfig(), listener);
    }
}
