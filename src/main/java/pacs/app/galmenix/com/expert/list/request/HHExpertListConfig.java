package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.expert.list.model.HHExpertListModel;

/**
 * Lists the experts of one sub-department tag.
 */
public class HHExpertListConfig extends HHRequestConfig {
    /** The first map goes into the query, the second is the JSON body. */
    public HHExpertListConfig(Map<String, ?> params, Map<String, ?> body) {
        super(body, params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/expert_list_by_sub_dept";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHExpertListModel>>() {}.getType();
    }
}
