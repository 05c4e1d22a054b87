/*
 * Request config for the "/orderlist/request_order_history_list" endpoint, which
 * HHistoryDataController uses for the request group.
 */
package pacs.app.galmenix.com.consultation.history.config;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHRequestHistoryConfig extends HHRequestConfig {

    @Override
    public String serverApiPath() {
        return "/orderlist/request_order_history_list";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken keeps the full generic type at runtime so the response parses as
        // a list of HHConsulationModel inside HHModel.
        return new TypeToken<HHModel<ArrayList<HHConsulationModel>>>(){}.getType();
    }
}
