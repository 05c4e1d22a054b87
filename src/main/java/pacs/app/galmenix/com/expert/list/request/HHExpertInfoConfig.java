package pacs.app.galmenix.com.expert.list.request;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * One expert's details by {expert_id}: the expert's doctor info (name, photo, uuid, speciality,
 * introduction...).
 */
public class HHExpertInfoConfig extends HHRequestConfig {
    public HHExpertInfoConfig(ImmutableMap params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/get_expert_info";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHDoctorInfo>>() {
        }.getType();
    }
}
