/*
 * Fetches the operations result once and keeps a successful one in a static field that every
 * instance shares. Later requests answer from that field without calling the server, and
 * getNotifyMobile reads the first contact's mobile from it.
 */
package pacs.app.galmenix.com.expert.invite.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import java.util.ArrayList;

public class HHSearchOperationsDC extends HHDataController<HHOperationsResult> {
    public static HHOperationsResult operationsResult = null; //查询过的不用再次查询

    public HHSearchOperationsDC(Context context) {
        super(context);
    }

    //获取负责运营电话
    public String getNotifyMobile() {
        HHOperationsResult result = operationsResult;
        if (result != null) {
            ArrayList<HHOperations> operations = result.operations;
            // Returns the first entry's mobile, or an empty string when nothing is cached or the
            // list is empty.
            if (operations != null && !operations.isEmpty()) {
                return operationsResult.operations.get(0).mobile;
            }
        }
        return "";
    }

    public final void handleResult(HHDataControllerListener listener,
                              boolean result, String msg) {
        if(result) {
            // Only a success overwrites the shared result, so a failed request never clears a
            // value that was cached earlier.
            operationsResult = mData;
        }
        listener.onResult(result, msg);
    }

    public void requestOperations(HHDataControllerListener listener) {
        // A cached result reports success with an empty message at once. Failures are never
        // cached, so the next call asks the server again.
        if(operationsResult != null) {
            listener.onResult(true, "");
            return ;
        }
        request(new HHSearchOperations(), (result, msg) -> handleResult(listener, result, msg));
    }
}
