/*
 * Data controller for accepting one order through "/ordercreate/expert/acceptOrder". The order id
 * is fixed at construction. accept checks it and then issues an empty-model request carrying only
 * that id. The outcome is reported through the caller's HHDataControllerListener.
 */
package pacs.app.galmenix.com.consultation.shuzhong;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

class ShuzhongDC extends HHDataController {

    private final String mOrderId;

    public ShuzhongDC(Context context, String orderId) {
        super(context);
        this.mOrderId = orderId;
    }

    public void accept(HHDataControllerListener listener) {
        if(TextUtils.isEmpty(mOrderId)) {
            // An empty or null id fails right away through the listener with this fixed message,
            // and no request is made.
            listener.onResult(false, "orderId == null");
            return;
        }
        // The empty check above also keeps a null value out of ImmutableMap.of.
        emptyModelRequest(new Accept(ImmutableMap.of("orderId", mOrderId)), listener);
    }

    public class Accept extends HHRequestConfig {
        public Accept(ImmutableMap params) {
            super(params, null);
        }
        @Override public String serverApiPath() {
            return "/ordercreate/expert/acceptOrder";
        }

        @Override public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>(){
            }.getType();
        }
    }
}
