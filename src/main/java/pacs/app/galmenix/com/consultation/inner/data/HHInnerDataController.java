/*
 * Issues the order list request and the finish-order request, both through the base controller:
 * requestList parses into HHConsulationListModel, while finish sends the orderId as its only
 * parameter and expects an empty body.
 */
package pacs.app.galmenix.com.consultation.inner.data;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.consultation.model.HHConsulationListModel;

public class HHInnerDataController extends HHDataController<HHConsulationListModel> {
    public HHInnerDataController(Context context) {
        super(context);
    }

    public void requestList(HHDataControllerListener listener) {
        request(new HHInnerListConfig(), listener);
    }

    public void finish(String orderId, HHDataControllerListener listener) {
        // A null or empty id is rejected at once through the listener, with no request made.
        if (TextUtils.isEmpty(orderId)) {
            listener.onResult(false, "数据为空");
            return;
        }
        emptyModelRequest(new HHInnerFinishConfig(ImmutableMap.of("orderId", orderId)), listener);
    }
}
