package pacs.app.galmenix.com.consultation.dataController;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.model.HHConsulationDetailModel;
import pacs.app.galmenix.com.consultation.model.HHMdtMsgCountModel;
import pacs.app.galmenix.com.consultation.request.HHAlertNurseConfig;
import pacs.app.galmenix.com.consultation.request.HHCancelConfig;
import pacs.app.galmenix.com.consultation.request.HHConsDetailConfig;
import pacs.app.galmenix.com.consultation.request.HHMdtMsgCountConfig;
import pacs.app.galmenix.com.consultation.request.HHUpdateStatusConfig;

/**
 * One order: loads its detail into mData and sends what the detail screen does to it (close the
 * follow-up questions, remind the film nurse, cancel), all by its order id.
 */
public class HHConsulationDetailController extends HHDataController<HHConsulationDetailModel> {
    /** Told whether the order has MDT discussion messages the expert hasn't read. */
    public interface HHMsgUnReadListener {
        void onResult(boolean isExist);
    }

    private String mOrderId;

    public HHConsulationDetailController(String orderId, Context context) {
        super(context);
        mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public boolean errorData() {
        return TextUtils.isEmpty(mOrderId);
    }

    private ImmutableMap<String, Object> orderParams() {
        return ImmutableMap.of("orderId", mOrderId == null ? "" : mOrderId);
    }

    public void requestDetail(HHDataControllerListener listener) {
        request(new HHConsDetailConfig(orderParams()), listener);
    }

    /** Loads another order's detail with this controller (the order id is kept for later calls). */
    public void requestDetailWithId(String orderId, HHDataControllerListener listener) {
        mOrderId = orderId;
        requestDetail(listener);
    }

    /** The loaded order is still a draft. */
    public boolean isDraftDetail() {
        return mData != null && mData.order != null
                && HHConsulationState.DRAFT.isSame(mData.order.state);
    }

    public void getMdtUnReadMsg(HHMsgUnReadListener listener) {
        HHDataController<HHMdtMsgCountModel> counter = new HHDataController<>(mContext);
        counter.request(new HHMdtMsgCountConfig(orderParams()), (success, message) -> {
            if (listener != null) listener.onResult(success && counter.mData != null && counter.mData.count > 0);
        });
    }

    /** Ends the requesting doctor's follow-up questions on the order. */
    public void closeAsk(HHDataControllerListener listener) {
        emptyModelRequest(new HHUpdateStatusConfig(ImmutableMap.of("orderId", mOrderId == null ? "" : mOrderId, "isask", 0)), listener);
    }

    /** Reminds the doctor's film nurse by message to upload the order's DICOM images. */
    public void alertDicom(HHDataControllerListener listener) {
        emptyModelRequest(new HHAlertNurseConfig(orderParams()), listener);
    }

    public void cancelOrder(HHDataControllerListener listener) {
        emptyModelRequest(new HHCancelConfig(orderParams()), listener);
    }
}
