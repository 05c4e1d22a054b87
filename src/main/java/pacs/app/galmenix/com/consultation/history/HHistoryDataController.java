/*
 * Loads the consultation list for one HHGroup. createRequestConfig picks an endpoint config by
 * group: request and bingli have their own configs, and every other group uses
 * HHResponseHistoryConfig with an "order_type" body parameter taken from orderType.
 * request(listener) builds a fresh config and hands it to the base request, and getConsulationList
 * reads back the base class's mData.
 */
package pacs.app.galmenix.com.consultation.history;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.history.config.HHBingliListConfig;
import pacs.app.galmenix.com.consultation.history.config.HHRequestHistoryConfig;
import pacs.app.galmenix.com.consultation.history.config.HHResponseHistoryConfig;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHistoryDataController extends HHDataController<ArrayList<HHConsulationModel>> {
    /**
     * Set once in the constructor, it decides both the endpoint and the order_type sent with each
     * request.
     */
    private final HHGroup mType;

    public HHistoryDataController(Context context, HHGroup type) {
        super(context);
        mType = type;
    }

    public final HHRequestConfig createRequestConfig() {
        switch (mType) {
            case request:
                return new HHRequestHistoryConfig();
            case bingli:
                return new HHBingliListConfig();
            default:
                // Covers every group except request and bingli; for example, dept sends
                // {"order_type": "DEPT"}.
                return new HHResponseHistoryConfig(orderTypeParams());
        }
    }

    public ArrayList<HHConsulationModel> getConsulationList() {
        // Returns the base class's mData field directly rather than building a new list.
        return mData;
    }

    public final ImmutableMap orderTypeParams() {
        return ImmutableMap.of(
                "order_type", orderType()
        );
    }

    /**
     * dept maps to "DEPT", mdt to "MDT", and any other group to "COMMON"; only the default branch
     * of createRequestConfig uses this value.
     */
    public final String orderType() {
        switch (mType) {
            case dept:
                return "DEPT";
            case mdt:
                return "MDT";
            default:
                return "COMMON";
        }
    }

    public void request(HHDataControllerListener listener) {
        // A new config is built on each call, so each refresh reflects the current group mapping.
        request(createRequestConfig(), listener);
    }
}
