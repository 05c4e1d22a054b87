/*
 * Configures the doctor login call, which posts its params as JSON to /login/doctor_login and
 * parses the reply as an HHModel around an HHLoginModel.
 */
package app.galmenix.com.hhsdk.account;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

public class HHLoginRequest extends HHRequestConfig {
    public HHLoginRequest(ImmutableMap params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/login/doctor_login";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHLoginModel>>() {
        }.getType();
    }

    /** No one is signed in yet. */
    @Override
    public boolean needUserInfo() {
        // False means getRequestUrl adds no sessionId or loginId.
        return false;
    }
}
