package app.galmenix.com.hhsdk.datacontroller;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

/**
 * SMS codes for registration and password reset: asks the server to text a code to a phone, and
 * checks a code the user typed. Both happen before login, so no user info goes with them.
 */
public class HHSmsCodeDataController extends HHDataController<HHEmptyModel> {

    /** What the code is for; its name goes to the server as "type". */
    public enum HHSmsType {
        find, registe
    }

    public HHSmsCodeDataController(Context context) {
        super(context);
    }

    public void getCode(String phone, HHSmsType type, HHDataControllerListener listener) {
        request(new SmsConfig(SmsConfig.PATH_SEND, ImmutableMap.of("mobile", phone, "type", type.name())), listener);
    }

    public void checkCode(String phone, String code, HHDataControllerListener listener) {
        request(new SmsConfig(SmsConfig.PATH_CHECK, ImmutableMap.of("mobile", phone, "code", code)), listener);
    }

    public static class SmsConfig extends HHRequestConfig {
        public static final String PATH_SEND = "/api/sms/sendCode";
        public static final String PATH_CHECK = "/api/sms/checkCode";

        private final String path;

        public SmsConfig(String path, Map<String, ?> params) {
            super(params);
            this.path = path;
        }

        @Override
        public String serverApiPath() {
            return path;
        }

        @Override
        public boolean needUserInfo() {
            return false;
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }
}
