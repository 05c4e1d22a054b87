/*
 * Request config for the "/orderlist/response_order_history_list" endpoint, used for every group
 * other than request and bingli, with the order_type map as its body.
 */
package pacs.app.galmenix.com.consultation.history.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHResponseHistoryConfig extends HHRequestConfig {
    public HHResponseHistoryConfig(ImmutableMap<String, Object> bodyParams) {
        // The caller's map, such as {"order_type": "MDT"}, becomes the body parameters, and null
        // is passed as the base constructor's second argument.
        super(bodyParams, null);
    }

    @Override
    public String serverApiPath() {
        return "/orderlist/response_order_history_list";
    }

    @Override
    public Type parserJsonType() {
        // Parses the response as HHModel holding an ArrayList of HHConsulationModel.
        return new TypeToken<HHModel<ArrayList<HHConsulationModel>>>(){}.getType();
    }
}
