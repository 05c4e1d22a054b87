/*
 * Wraps the IM SDK login for the current account. login is skipped when the SDK already reports a
 * logged-in user. Otherwise it signs in with the cached account UUID and the given signature and
 * reports success or the error text through OnLoginCallback. autoLogin reads the stored signature
 * and only logs the outcome, and logout acts only when logged in and ignores its result. The
 * lazily created instance holds no state, because all the work is in static members.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import android.content.Context
import android.text.TextUtils
import app.galmenix.com.hhsdk.account.HHAccountCache
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

internal class HHRtcAccount {

    companion object {
        private var instance: HHRtcAccount? = null

        @Synchronized
        fun getInstance(): HHRtcAccount? {
            if (instance == null) {
                instance = HHRtcAccount()
            }
            return instance
        }

        @JvmStatic
        fun isLogin(): Boolean {
            val loginUid = V2TIMManager.getInstance().getLoginUser()
            // Logged in means the SDK returns a non-empty login user id, so null or "" counts as
            // logged out.
            return !TextUtils.isEmpty(loginUid)
        }


        @JvmStatic
        fun logout() {
            if (!isLogin()) {
                return
            }
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onSuccess() {}
                override fun onError(code: Int, desc: String) {}
            })
        }

        @JvmStatic
        fun login(userSign: String, callback: OnLoginCallback?) {
            // An existing session is reported as success without checking which UUID or signature
            // opened it.
            if (isLogin()) {
                callback?.onResult(true, null)
                return
            }
            val model = HHAccountCache.getLoginModel()
            V2TIMManager.getInstance().login(
                model.uuid.toString(),
                userSign,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        callback?.onResult(true, null)
                    }

                    override fun onError(code: Int, desc: String) {
                        callback?.onResult(false, desc)
                    }
                })
        }

        fun autoLogin(context: Context) {
            try {
                val trtcSign = HHAccountCache.getTrtcSign(context)
                // With no stored signature, nothing is attempted and nothing is logged.
                if (trtcSign != null) {
                    login(trtcSign, object : OnLoginCallback {
                        override fun onResult(result: Boolean, reason: String?) {
                            Logger.e("HH Tim Auto Login Result---->${result} and reason=${reason}")
                        }
                    })
                }
            } catch (e: Exception) {
                // Exceptions thrown while reading the signature or calling login are caught here,
                // so autoLogin never throws to its caller.
                Logger.e("autoLogin error:${e.message}")
            }
        }
    }
}
