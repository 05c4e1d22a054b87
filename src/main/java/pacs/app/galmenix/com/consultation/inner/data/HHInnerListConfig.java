/*
 * Describes the discussion order list request: its server path and the Gson type, HHModel of
 * HHConsulationListModel, which is the model HHInnerDataController is typed with.
 */
package pacs.app.galmenix.com.consultation.inner.data;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.consultation.model.HHConsulationListModel;

public class HHInnerListConfig extends HHRequestConfig {
    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHConsulationListModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/group/discussion/orderList";
    }
}
