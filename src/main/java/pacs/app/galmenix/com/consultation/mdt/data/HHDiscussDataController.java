/*
 * Builds request parameters for an MDT order's talk list and passes a matching request config,
 * with the caller's listener, to the inherited request method, typed as HHMdtTalkModel.
 */
package pacs.app.galmenix.com.consultation.mdt.data;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.google.common.collect.ImmutableMap;

public class HHDiscussDataController extends HHDataController<HHMdtTalkModel> {
    private String mOrderId;
    public HHDiscussDataController(Context context, String orderid) {
        super(context);
        mOrderId=orderid;
    }

    public final ImmutableMap buildParams(){
        // Guava's ImmutableMap rejects null values, so an empty or null id becomes the text
        // "null", and the field keeps that value afterwards.
        if(TextUtils.isEmpty(mOrderId)){
            mOrderId="null";
        }
        return ImmutableMap.of(
                "orderId",mOrderId,
                "talk_count",0
        );
    }
    public void getMdtTalk(HHDataControllerListener listener){
        HHMdtTalkConfig config = new HHMdtTalkConfig(buildParams());
        request(config,listener);
    }
}
