/*
 * Sends a scanned code as one request to /api/qr/scan, together with the order id and scan type
 * from the HHScanParam given at construction. The answer is parsed as HHModel of HHEmptyModel, and
 * the request goes through the base controller's emptyModelRequest with the caller's listener.
 */
package pacs.app.galmenix.com.qr.dataController;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.qr.HHScanParam;

/**
 * Hands a scanned code to the server with what the scan is for: the order and the scan type
 * (print the report, or reply on a computer).
 */
public class HHScanDataController extends HHDataController<HHEmptyModel> {
    /**
     * Fixed for the controller's lifetime, so every dealQrStr call sends the same order and type.
     */
    private final HHScanParam param;

    public HHScanDataController(Context context, HHScanParam param) {
        super(context);
        this.param = param;
    }

    public void dealQrStr(String qr, HHDataControllerListener listener) {
        // ImmutableMap.of throws on a null value, hence the "" fallbacks for order id and type. qr
        // has no fallback and must be non-null. The type is sent as the enum constant's name.
        emptyModelRequest(new ScanConfig(ImmutableMap.of(
                "qrStr", qr,
                "orderId", param.mOderId == null ? "" : param.mOderId,
                "type", param.mType == null ? "" : param.mType.name())), listener);
    }

    /**
     * Leaves the request method and server type at the base class defaults.
     */
    static class ScanConfig extends HHRequestConfig {
        ScanConfig(ImmutableMap<String, Object> params) {
            super(params);
        }

        @Override
        public String serverApiPath() {
            return "/api/qr/scan";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }
}
