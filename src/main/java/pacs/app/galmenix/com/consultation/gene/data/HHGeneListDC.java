/*
 * Loads the gene test list for one order. The order id comes from the intent's "orderId" extra or
 * is passed in directly. requestGeneList sends it as the only request parameter through the base
 * controller's request, and the listener is told the outcome.
 */
package pacs.app.galmenix.com.consultation.gene.data;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.google.common.collect.ImmutableMap;

import java.util.List;

import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHGeneListDC extends HHDataController<List<HHGeneItemModel>> {
    //订单id
    private final String mOrderId;
    public HHGeneListDC(@NonNull Context context,@NonNull Intent intent){
        super(context);
        this.mOrderId=intent.getStringExtra("orderId");
    }
    public HHGeneListDC(@NonNull Context context,@NonNull String orderId){
        super(context);
        this.mOrderId=orderId;
    }

    public void requestGeneList(HHDataControllerListener listener){
        // getStringExtra yields null when the extra is absent. In that case the listener gets
        // failure with an empty message and no request is sent.
        if (mOrderId==null) {
            listener.onResult(false, "");
            return;
        }
        request(new HHGennListConfig(ImmutableMap.of("orderId",mOrderId)),listener);
    }
}
