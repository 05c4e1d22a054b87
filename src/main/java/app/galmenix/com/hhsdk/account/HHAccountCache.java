/*
 * Holds the logged-in session as static fields mirroring a login model stored as JSON under
 * "NEW_LOGIN_PHONE", plus doctor info under "INFO". Getters refill an empty field from the stored
 * model, so values survive a process restart. A login history list lives as JSON in the separate
 * "LOGIN_HISTORY" preferences file.
 */
package app.galmenix.com.hhsdk.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class HHAccountCache {
    /**
     * Null, or 0 for uuid, means not loaded yet; the matching getter calls restoreLoginState.
     */
    public static String sessionId;
    public static String loginId;
    public static long uuid;
    public static String mail;

    /**
     * check runs before anything else; a null info leaves the stored value as it was.
     */
    public static void saveDoctorInfo(HHDoctorInfo info, Context context) {
        HHSharedPreferences.check(context);
        if (null == info) {
            return;
        }
        HHSharedPreferences.putString("INFO", new Gson().toJson(info));
    }

    /**
     * Separate "login" file, written asynchronously by apply.
     */
    public static void saveLoginName(Context c, String name) {
        c.getSharedPreferences("login", Context.MODE_PRIVATE).
                edit().putString("name", name).apply();
    }

    public static void clearCache() {
        HHSharedPreferences.clear();
        // the session kept in memory goes with the stored one
        sessionId = null;
        loginId = null;
        mail = null;
        uuid = 0;
    }

    /**
     * Fields are set before the write; if the write throws, it is logged and the in-memory session
     * stays.
     */
    public static void cacheLogin(HHLoginModel model) {
        sessionId = model.sessionId;
        loginId = model.loginId;
        mail = model.mail;
        uuid = model.uuid;
        try {
            HHSharedPreferences.putString("NEW_LOGIN_PHONE", new Gson().toJson(model));
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * An entry with the same non-empty username is replaced where it stands; otherwise the new
     * account goes to the front. Example: [A, B] with login as B gives [A, B'], with login as C
     * gives [C, A, B].
     */
    public static void cacheLoginHistory(Context c, String name, String username, String password, long uuid) {
        ArrayList<HHLoginAccount> loginHistory = getLoginHistory(c);
        if (null == loginHistory) {
            loginHistory = new ArrayList<HHLoginAccount>();
        }
        HHLoginAccount account = new HHLoginAccount();
        account.setName(name);
        account.setPhoneNumber(username);
        account.setPassword(password);
        account.setUuid(uuid);

        int position = -1;
        for (int i = 0; i < loginHistory.size(); i++) {
            String phoneNumer = loginHistory.get(i).getPhoneNumber();
            if (null != phoneNumer && null != username
                    && !TextUtils.isEmpty(phoneNumer)
                    && !TextUtils.isEmpty(username)
                    && phoneNumer.equals(username)) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            loginHistory.set(position, account);
        } else {
            loginHistory.add(0, account);
        }
        saveHistories(c, loginHistory);
    }

    /**
     * Does not call check, so HHSharedPreferences must already be initialised.
     */
    public static HHDoctorInfo getCachedDoctorInfo() {
        String cacheContent = HHSharedPreferences.getValue("INFO");
        if (!TextUtils.isEmpty(cacheContent)) {
            return new Gson().fromJson(cacheContent, HHDoctorInfo.class);
        }
        return null;
    }

    /**
     * Matches ignoring case, unlike the exact match in cacheLoginHistory, and rewrites the list
     * even when nothing was removed.
     */
    public static void deleteCacheAccount(Context c, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        ArrayList<HHLoginAccount> loginHistory = getLoginHistory(c);
        if (null == loginHistory) {
            return;
        }
        int position = -1;
        for (int i = 0; i < loginHistory.size(); i++) {
            String phoneNumber = loginHistory.get(i).getPhoneNumber();
            if (null != phoneNumber && phoneNumber.equalsIgnoreCase(phone)) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            loginHistory.remove(position);
        }
        saveHistories(c, loginHistory);
    }

    /**
     * Same as getCachedDoctorInfo but calls check first, so it works before other setup.
     */
    public static HHDoctorInfo loadDoctorInfo(Context context) {
        HHSharedPreferences.check(context);
        String cacheContent = HHSharedPreferences.getValue("INFO");
        if (!TextUtils.isEmpty(cacheContent)) {
            return new Gson().fromJson(cacheContent, HHDoctorInfo.class);
        }
        return null;
    }

    /**
     * A stored model that fails to parse counts as not logged in.
     */
    public static boolean hasLoginModel() {
        try {
            return null != getLoginModel();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return false;
    }

    /**
     * Leaves the fields untouched when no model is stored.
     */
    public static void restoreLoginState() {
        try {
            HHLoginModel loginModel = getLoginModel();
            if (null != loginModel) {
                sessionId = loginModel.sessionId;
                uuid = loginModel.uuid;
                loginId = loginModel.loginId;
                mail = loginModel.mail;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Any value of 0 or below triggers a restore; 0 after that means no stored login.
     */
    public static long getCacheUUID() {
        if(uuid <= 0){
            restoreLoginState();
        }
        return uuid;
    }

    /**
     * Null when the entry is missing, empty or unparseable, so callers must create a list.
     */
    public static ArrayList<HHLoginAccount> getLoginHistory(Context c) {
        try {
            SharedPreferences pre = c.getSharedPreferences("LOGIN_HISTORY",
                    Context.MODE_PRIVATE);
            String histories = pre.getString("LOGIN_HISTORY", "");
            if (!TextUtils.isEmpty(histories))
                return new Gson().fromJson(histories,
                        new TypeToken<ArrayList<HHLoginAccount>>() {
                        }.getType());
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return null;
    }

    public static String getLoginId() {
        if(null == loginId){
            restoreLoginState();
        }
        return loginId;
    }

    /**
     * Parse errors are logged and give null.
     */
    public static HHLoginModel getLoginModel() {
        try {
            String loginPhone = HHSharedPreferences.getValue("NEW_LOGIN_PHONE");
            if (!TextUtils.isEmpty(loginPhone))
                return new Gson().fromJson(loginPhone, HHLoginModel.class);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return null;
    }

    /**
     * Returns the model's mail field, restored from storage when null.
     */
    public static String getPhoneNumber() {
        if(null == mail){
            restoreLoginState();
        }
        return mail;
    }

    /**
     * Read from the stored model each call, not from the static fields.
     */
    public static String getTrtcSign(Context context) {
        HHSharedPreferences.check(context);
        HHLoginModel model = getLoginModel();
        if (null != model) {
            return model.tencentToken;
        }
        return null;
    }

    public static String getSessionId() {
        if(null == sessionId){
            restoreLoginState();
        }
        return sessionId;
    }

    /**
     * Comes from the stored doctor info, not HHAccount's in-memory copy.
     */
    public static String getUserToken() {
        HHDoctorInfo info = getCachedDoctorInfo();
        if (null != info)
            return info.userToken;
        return null;
    }

    public static void saveHistories(Context c, ArrayList<HHLoginAccount> array) {
        String json = new Gson().toJson(array);
        SharedPreferences pre = c.getSharedPreferences("LOGIN_HISTORY",
                Context.MODE_PRIVATE);
        // commit writes synchronously, unlike apply in saveLoginName.
        pre.edit().putString("LOGIN_HISTORY", json).commit();
    }
}
