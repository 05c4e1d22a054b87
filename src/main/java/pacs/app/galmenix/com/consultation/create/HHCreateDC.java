/*
 * Sends the requests for one consultation order. Each action wraps a parameter map or a model in a
 * request config and passes it, with the caller's listener, to the inherited request or
 * emptyModelRequest. The order id is fixed at construction and goes into both parameter maps this
 * class builds. mOldOrderId is set from outside and changes only the component query.
 */
package pacs.app.galmenix.com.consultation.create;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.consultation.create.request.HHCancelOrderConfig;
import pacs.app.galmenix.com.consultation.create.request.HHComponentsConfig;
import pacs.app.galmenix.com.consultation.create.request.HHCreateConfig;
import pacs.app.galmenix.com.consultation.create.request.HHDelDraftConfig;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHCreateDC extends HHDataController<HHConsulationModel> {
    private final String mOrderId;
    /**
     * Read each time componentParams runs, so it must be assigned before requestComponent for it
     * to be sent.
     */
    public String mOldOrderId;

    public HHCreateDC(Context context, String orderId){
        super(context);
        mOrderId = orderId;
    }

    public void requestComponent(HHDataControllerListener dataControllerListener){
        request(new HHComponentsConfig(componentParams()), dataControllerListener);
    }

    public void submit(HHConsulationModel model, HHDataControllerListener dataControllerListener) {
        request(new HHCreateConfig(model), dataControllerListener);
    }

    public void cancel(HHDataControllerListener dataControllerListener){
        emptyModelRequest(new HHCancelOrderConfig(orderParams()), dataControllerListener);
    }

    /**
     * True cancels the order and false deletes the draft; both paths send the same orderId map.
     */
    public void del(boolean cancel, HHDataControllerListener dataControllerListener){
        if(cancel) cancel(dataControllerListener);
        else delDraft(dataControllerListener);
    }

    @Override
    public boolean errorData() {
        // TextUtils.isEmpty treats null as empty, so a null or empty order id both count as error
        // data.
        return TextUtils.isEmpty(mOrderId);
    }

    public final void delDraft(HHDataControllerListener dataControllerListener){
        emptyModelRequest(new HHDelDraftConfig(orderParams()), dataControllerListener);
    }

    /**
     * Guava's ImmutableMap.of rejects null values, so mOrderId must be non-null when this runs.
     */
    public final ImmutableMap orderParams(){
        return ImmutableMap.of("orderId", mOrderId);
    }

    /**
     * With mOldOrderId null or empty the map is {orderId, subDeptId=0}; with mOldOrderId "A" it
     * becomes {orderId, oldOrderId="A", subDeptId=0}. subDeptId is always 0.
     */
    public final ImmutableMap componentParams(){
        return TextUtils.isEmpty(mOldOrderId) ?
                ImmutableMap.of("orderId", mOrderId, "subDeptId", 0) :
                ImmutableMap.of("orderId", mOrderId, "oldOrderId", mOldOrderId, "subDeptId", 0);
    }
}
