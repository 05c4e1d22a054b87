package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;

/**
 * Checks that an expert can take a new order of a service type.
 */
public class HHCheckExpertConfig extends HHRequestConfig {
    public HHCheckExpertConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/ordercreate/check_expert";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHCheckExpertModel>>() {}.getType();
    }
}
