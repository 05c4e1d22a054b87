package pacs.app.galmenix.com.user.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.user.data.HHTitlesModel;

/**
 * The doctor titles and the standard departments (orientations) to pick from at registration.
 */
public class HHTitleByRegConfig extends HHRequestConfig {
    public HHTitleByRegConfig() {
        super();
    }

    @Override
    public String serverApiPath() {
        return "/api/doctor/search/titles";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHTitlesModel>>() {
        }.getType();
    }

    /** Asked before login (registration), so no user info goes with it. */
    @Override
    public boolean needUserInfo() {
        return false;
    }
}
