package pacs.app.galmenix.com.user.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.model.HHospital;

/**
 * All hospitals of a {country, province, city}.
 */
public class HHospitalListConfig extends HHRequestConfig {
    public HHospitalListConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/api/doctor/search/hospitalList";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<java.util.ArrayList<HHospital>>>() {
        }.getType();
    }

    /** Asked before login (registration), so no user info goes with it. */
    @Override
    public boolean needUserInfo() {
        return false;
    }
}
