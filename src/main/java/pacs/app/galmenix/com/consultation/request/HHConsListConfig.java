/*
 * Request configuration for the order task list at "/orderlist/doctor_order_task_list". The reply
 * is parsed into an HHModel of HHConsulationListModel.
 */
package pacs.app.galmenix.com.consultation.request;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.consultation.model.HHConsulationListModel;

/**
 * There is no constructor, so the base class's no-argument constructor runs and no caller
 * parameters are attached.
 */
public class HHConsListConfig extends HHRequestConfig {
    @Override
    public String serverApiPath() {
        return "/orderlist/doctor_order_task_list";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHConsulationListModel>>(){}.getType();
    }
}
