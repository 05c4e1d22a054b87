/*
 * Data controller that fetches the immuno item list with HHGetImmunoConfig and hands the result,
 * typed as HHImmunoList by its base class, to the given listener.
 */
package pacs.app.galmenix.com.consultation.immuno.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoList;

public class HHAddImmDC extends HHDataController<HHImmunoList> {

    public HHAddImmDC(Context context) {
        super(context);
    }

    public void getImmList(HHDataControllerListener listener) {
        request(new HHGetImmunoConfig(), listener);
    }
}
