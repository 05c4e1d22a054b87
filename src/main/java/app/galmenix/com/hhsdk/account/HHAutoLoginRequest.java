/*
 * Configures the auto-login call, which posts its params to /login/auto_login and parses the reply
 * as an HHModel envelope around an HHLoginModel session.
 */
package app.galmenix.com.hhsdk.account;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

public class HHAutoLoginRequest extends HHRequestConfig {
    public HHAutoLoginRequest(ImmutableMap params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/login/auto_login";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHLoginModel>>() {
        }.getType();
    }

    /** The uuid and its token stand for the session. */
    @Override
    public boolean needUserInfo() {
        // False stops getRequestUrl from adding the cached sessionId and loginId to the query.
        return false;
    }
}
