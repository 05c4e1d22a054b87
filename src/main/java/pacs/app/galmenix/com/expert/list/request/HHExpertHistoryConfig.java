package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * Lists the experts the doctor consulted before.
 */
public class HHExpertHistoryConfig extends HHRequestConfig {
    public HHExpertHistoryConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/history_expert";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<ArrayList<HHDoctorInfo>>>() {}.getType();
    }
}
