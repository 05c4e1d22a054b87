/*
 * Stand-in for V2TIMManager of the Tencent IM SDK (imsdk), whose native library can't load on the
 * host JVM. It keeps the SDK's state rules in memory: login needs initSDK first and a user id and
 * sig, the login user and status follow login/logout, callbacks come on the main thread. No IM
 * server is reached: the backend stand-in hands its messages to {@link #deliverCustomMessage}.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static V2TIMManager instance;
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    private boolean initialized;
    private Context appContext;
    private int sdkAppID;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) instance = new V2TIMManager();
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public synchronized void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    /**
     * An app id of 0 or less is refused, as the SDK refuses it. Another application (a new process
     * of the app, as each test starts one) starts with no login and no message listeners.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) return false;
        if (appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            messageManager.clear();
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        this.sdkAppID = sdkAppID;
        this.initialized = true;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        final int code;
        final String desc;
        synchronized (this) {
            if (!initialized) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not init";
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "invalid userID or userSig";
            } else {
                code = 0;
                desc = null;
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
            }
        }
        answer(callback, code, desc);
    }

    public void logout(V2TIMCallback callback) {
        final int code;
        synchronized (this) {
            code = loginStatus == V2TIM_STATUS_LOGINED ? 0 : ERR_SDK_NOT_LOGGED_IN;
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        answer(callback, code, code == 0 ? null : "not logged in");
    }

    /** The signed-in user id, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    /** Server time in seconds; the host clock stands for the server's. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * What the IM server does for a one-to-one custom message: this client gets it (new-message
     * listeners, on the main thread) when its logged-in user is the receiver. Messages to other
     * users go to their own clients, not this one. timestamp: server time of the message, seconds.
     */
    public static boolean deliverCustomMessage(String fromUser, String toUser, byte[] data, long timestamp) {
        V2TIMManager im;
        synchronized (V2TIMManager.class) {
            im = instance;
        }
        if (im == null || toUser == null || !toUser.equals(im.getLoginUser())) return false;
        V2TIMMessage message = new V2TIMMessage(fromUser, timestamp, new V2TIMCustomElem(data));
        im.main.post(() -> messageManager.onNewMessage(message));
        return true;
    }

    private void answer(V2TIMCallback callback, int code, String desc) {
        if (callback == null) return;
        main.post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, desc);
        });
    }
}
