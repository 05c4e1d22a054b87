package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * Loads one expert's detail by expert_id.
 */
public class HHExpertInfoConfig extends HHRequestConfig {
    public HHExpertInfoConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/expert_detail";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHDoctorInfo>>() {}.getType();
    }
}
