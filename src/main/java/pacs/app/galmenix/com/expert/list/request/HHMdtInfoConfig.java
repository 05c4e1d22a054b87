package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.expert.list.model.HHMdtInfo;

/**
 * Loads one MDT team's detail by mdt_id.
 */
public class HHMdtInfoConfig extends HHRequestConfig {
    public HHMdtInfoConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/mdt_detail";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHMdtInfo>>() {}.getType();
    }
}
