/*
 * Stand-in for V2TIMMessageManager of the Tencent IM SDK: message listeners and read marks, kept in
 * memory (no IM server is reached from the host).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public synchronized void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    synchronized void clear() {
        listeners.clear();
    }

    void onNewMessage(V2TIMMessage message) {
        List<V2TIMAdvancedMsgListener> now;
        synchronized (this) {
            now = new ArrayList<>(listeners);
        }
        for (V2TIMAdvancedMsgListener listener : now) listener.onRecvNewMessage(message);
    }

    /** Marks the one-to-one conversation with userID as read; needs a signed-in user. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (callback == null) return;
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess();
        }
    }
}
