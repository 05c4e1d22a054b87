/*
 * Fetches the signed-in doctor's profile by posting to /doctor/get_doctor_info and parsing an
 * HHModel of HHDoctorInfo. needUserInfo stays true, so the cached session goes into the query.
 */
package app.galmenix.com.hhsdk.account;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

public class HHUserInfoRequestConfig extends HHRequestConfig {
    public HHUserInfoRequestConfig(ImmutableMap params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/doctor/get_doctor_info";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHDoctorInfo>>() {
        }.getType();
    }
}
