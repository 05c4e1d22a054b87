package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.expert.list.model.HHExpertListModel;

/**
 * Lists the experts of a standard department (0: all), with its sub-department tags and banners.
 */
public class HHExpertListByIdConfig extends HHRequestConfig {
    public HHExpertListByIdConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/expert_list_by_dept";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHExpertListModel>>() {}.getType();
    }
}
