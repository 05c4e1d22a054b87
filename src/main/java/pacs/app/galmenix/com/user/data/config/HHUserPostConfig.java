package pacs.app.galmenix.com.user.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * A POST of the account screens whose answer carries no data: profile update, registration,
 * password change and reset, feedback. Registration and reset come before login and go without
 * user info.
 */
public class HHUserPostConfig extends HHRequestConfig {
    public static final String PATH_UPDATE = "/api/doctor/updateInfo";
    public static final String PATH_REGISTE = "/api/doctor/register";
    public static final String PATH_FIND_PASSWORD = "/api/doctor/findPassword";
    public static final String PATH_EDIT_PASSWORD = "/api/doctor/editPassword";
    public static final String PATH_FEEDBACK = "/api/doctor/feedback";

    private final String path;
    private final boolean needUserInfo;

    public HHUserPostConfig(String path, Map<String, ?> params, boolean needUserInfo) {
        super(params);
        this.path = path;
        this.needUserInfo = needUserInfo;
    }

    @Override
    public String serverApiPath() {
        return path;
    }

    @Override
    public boolean needUserInfo() {
        return needUserInfo;
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
