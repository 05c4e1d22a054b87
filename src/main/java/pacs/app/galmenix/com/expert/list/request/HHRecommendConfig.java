package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.expert.list.model.HHExpertListModel;

/**
 * Lists the recommended experts of the expert home, with its banners.
 */
public class HHRecommendConfig extends HHRequestConfig {
    public HHRecommendConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/recommend_list";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHExpertListModel>>() {}.getType();
    }
}
