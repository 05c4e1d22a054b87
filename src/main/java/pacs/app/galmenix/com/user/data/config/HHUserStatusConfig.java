/*
 * One config serves both status switches: the caller picks the path from the two constants and
 * passes a one-entry map, and the answer is parsed as an empty model.
 */
package pacs.app.galmenix.com.user.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * Sets one of the doctor's status switches (online, same-hospital visibility).
 */
public class HHUserStatusConfig extends HHRequestConfig {
    public static final String PATH_ONLINE = "/api/doctor/updateOnlineStatus";
    public static final String PATH_SAME_HOSPITAL = "/api/doctor/updateHospitalVisible";

    private final String path;

    public HHUserStatusConfig(String path, Map<String, ?> params) {
        super(params);
        this.path = path;
    }

    @Override
    public String serverApiPath() {
        // Returns whichever path the constructor received; nothing checks that it is one of the
        // two constants.
        return path;
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
