/*
 * Runs doctor login and auto-login for one shared account object. Login hashes the password, sends
 * the login request through the application Volley queue, caches the returned login model, then
 * requests doctor info with its session and login ids. When that info arrives it is saved and the
 * listener told. Auto-login takes the same second step but starts from the cached uuid. Doctor
 * info lives in a field that is lazily reloaded from HHAccountCache.
 */
package app.galmenix.com.hhsdk.account;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.net.HHGsonRequest;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHRequestQueue;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

public class HHAccount {
    /**
     * Set only by getInstance; until then isLoginDoctor always returns false.
     */
    public static HHAccount instance = null;
    public HHDoctorInfo doctorInfo;
    public Context context;

    /**
     * Keeps the application context when one exists, falling back to the context passed in.
     */
    public HHAccount(Context c) {
        if (null != c.getApplicationContext()) {
            context = c.getApplicationContext();
        } else {
            context = c;
        }
    }

    /**
     * Creates the shared instance on first call; later calls ignore the context they pass.
     */
    public static HHAccount getInstance(Context c) {
        if (null == instance) {
            instance = new HHAccount(c);
        }
        return instance;
    }

    /**
     * Uses in-memory doctor info, loading it from the cache if the field is null; false for a null
     * id, no instance or no stored info.
     */
    public static boolean isLoginDoctor(String doctorId) {
        if (null == doctorId || null == instance) {
            return false;
        }
        HHDoctorInfo info = instance.getmDoctorInfo();
        return null != info && doctorId.equals(info.doctorid);
    }

    public void autoLogin() {
        autoLoginWithCallback(null);
    }

    /**
     * Returns without any request or callback when neither memory nor the stored login model holds
     * a positive uuid. The token is derived from that uuid. Success chains to onAutoLoginModel and
     * then the doctor-info request; callback may be null.
     */
    public void autoLoginWithCallback(final HHLoginListener callback) {
        long uuid = HHAccountCache.getCacheUUID();
        if (uuid <= 0)
            return;
        final HHAutoLoginRequest request = new HHAutoLoginRequest(ImmutableMap.of("uuid", uuid,
                "token", HHStringUtils.createToken(uuid)));

        final HHGsonRequest<HHLoginModel> gsonRequest = new HHGsonRequest<HHLoginModel>(request,
                new Response.Listener<HHLoginModel>() {
                    @Override
                    public void onResponse(HHLoginModel response) {
                        onAutoLoginModel(callback, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null != callback) {
                    callback.onFail(HHNetErrorHelper.getMessage(error));
                }
            }
        });
        HHRequestQueue.getApplicationQueue(context).add(gsonRequest);

    }

    /**
     * Second step of auto-login: empty session or login ids in the model fail at once through
     * requestUserInfo's check.
     */
    public void autoRequestDoctorInfo(final HHLoginModel model, final HHLoginListener callback) {
        requestUserInfo(model.sessionId, model.loginId, new Response.Listener<HHDoctorInfo>() {
            @Override
            public void onResponse(HHDoctorInfo response) {
                onDoctorInfoLoaded(callback, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null != callback) {
                    callback.onFail(HHNetErrorHelper.getMessage(error));
                }
            }
        });
    }

    /**
     * Lazy load: a null field is refilled from the stored JSON, which may still be null.
     */
    public HHDoctorInfo getmDoctorInfo() {
        if (null == doctorInfo) {
            doctorInfo = HHAccountCache.loadDoctorInfo(context);
        }
        return doctorInfo;
    }

    /**
     * The password goes out as SHA-1 of a timestamp plus SHA-1 of the password, with that same
     * timestamp under "timestamp". The phone is sent under the "mail" key and role is fixed at 1.
     */
    public final ImmutableMap buildLoginParams(String phone, String password) {
        HHPassword hhPassword = new HHPassword(password);
        return ImmutableMap.of(
                "mail", phone,
                "password", hhPassword.getEncryptPassword(),
                "role", 1,
                "timestamp", hhPassword.getEncryptKey()
        );
    }

    /**
     * Checks the stored login model, not whether doctor info is loaded.
     */
    public boolean isLogin() {
        return HHAccountCache.hasLoginModel();
    }

    /**
     * Caches the session first so the static getters see it before the doctor-info request starts.
     */
    public final void onAutoLoginModel(HHLoginListener callback, HHLoginModel loginModel) {
        HHAccountCache.cacheLogin(loginModel);
        autoRequestDoctorInfo(loginModel, callback);
    }

    /**
     * saveDoctorInfo skips a null info, but the callback still gets onSuccess.
     */
    public final void onDoctorInfoLoaded(HHLoginListener callback, Object response) {
        HHAccountCache.saveDoctorInfo(doctorInfo = (HHDoctorInfo) response, context);
        if (null != callback) {
            callback.onSuccess();
        }
    }

    /**
     * The listener hears onSuccess before the info is saved and history recorded. History is
     * written only when info, username and password are all non-null.
     */
    public final void onLoginDoctorInfo(Optional<HHLoginListener> loginListenerOptional, String username, String password, Object response) {
        this.doctorInfo = (HHDoctorInfo) response;
        loginListenerOptional.get().onSuccess();
        HHAccountCache.saveDoctorInfo(this.doctorInfo, context);
        if (null != this.doctorInfo
                && null != username && null != password) {
            HHAccountCache.cacheLoginHistory(context, this.doctorInfo.name,
                    username, password, this.doctorInfo.uuid);
        }
    }

    /**
     * Optional.of throws NullPointerException on a null callback, so login needs a listener. Both
     * failure paths report through it.
     */
    public void login(final String username, final String password, final HHLoginListener callback) {
        final Optional<HHLoginListener> loginListenerOptional = Optional.of(callback);
        ImmutableMap map = buildLoginParams(username, password);
        HHLoginRequest request = new HHLoginRequest(map);

        HHGsonRequest<HHLoginModel> gsonRequest = new HHGsonRequest<HHLoginModel>(request, new Response.Listener<HHLoginModel>() {
            @Override
            public void onResponse(HHLoginModel response) {
                onLoginResponse(username, loginListenerOptional, password, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loginListenerOptional.get().onFail(HHNetErrorHelper.getMessage(error));
            }
        });
        HHRequestQueue.getApplicationQueue(context).add(gsonRequest);
    }

    /**
     * Clears the in-memory doctor info and the cache, including the static session fields.
     */
    public void loginOut() {
        doctorInfo = null;
        HHAccountCache.clearCache();
    }

    /**
     * Caches the login model and saves the username under the "login" preferences before fetching
     * doctor info.
     */
    public final void onLoginResponse(final String username, final Optional<HHLoginListener> loginListenerOptional, final String password, HHLoginModel loginModel) {
        HHAccountCache.cacheLogin(loginModel);
        HHAccountCache.saveLoginName(context, username);
        requestUserInfo(loginModel.sessionId, loginModel.loginId, new Response.Listener<HHDoctorInfo>() {
            @Override
            public void onResponse(HHDoctorInfo response) {
                onLoginDoctorInfo(loginListenerOptional, username, password, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loginListenerOptional.get().onFail(HHNetErrorHelper.getMessage(error));
            }
        });
    }

    public final void requestUserInfo(String sessionId, String loginId,
                                 Response.Listener<HHDoctorInfo> successListener,
                                 Response.ErrorListener failureListener) {
        // Empty ids call the failure listener synchronously and queue no request.
        if (TextUtils.isEmpty(loginId) || TextUtils.isEmpty(sessionId)) {
            failureListener.onErrorResponse(new VolleyError("数据错误"));
            return;
        }
        ImmutableMap params = ImmutableMap.of(
                "session_id", sessionId,
                "doctor_id", loginId
        );
        HHUserInfoRequestConfig config = new HHUserInfoRequestConfig(params);

        HHGsonRequest<HHDoctorInfo> request = new HHGsonRequest<>(config, successListener,
                failureListener);
        HHRequestQueue.getApplicationQueue(context).add(request);
    }
}
