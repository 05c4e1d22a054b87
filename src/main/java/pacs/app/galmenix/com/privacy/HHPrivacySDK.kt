package pacs.app.galmenix.com.privacy

import android.content.Context
import pacs.app.galmenix.com.privacy.browser.HHBrowserAct
import pacs.app.galmenix.com.privacy.config.HHPrivacySharedPreferences
import pacs.app.galmenix.com.privacy.config.HHProtocolRef
import pacs.app.galmenix.com.privacy.dialog.HHBaseDialog
import pacs.app.galmenix.com.privacy.dialog.HHConfirmPrivacyDialog

/**
 * Entry points for the privacy flow. Dialog outcomes reach the caller through HHConfirmListener,
 * and agreement is stored under "hh_agree_protocol".
 */
class HHPrivacySDK {
    companion object{
        /**
         * 显示隐私协议提示框
         *
         * @param context -- 上下文
         * @param content -- 协议内容
         * @param pid -- 协议pid
         * @param listener -- 回调监听
         */
        fun alertPrivacy(context: Context, title: String?, content: String, pid: String, listener: HHBaseDialog.HHConfirmListener) {
            // The argument order differs from this method's own parameters: the dialog takes
            // (title, pid, content). If agreement is already stored, no dialog appears and the
            // listener gets agree(true) at once.
            HHConfirmPrivacyDialog.showDialog(context, title, pid, content, listener)
        }

        /**
         * 隐私政策
         *
         * @param context -- 上下文
         * @param title -- 标题
         */
        fun privacyProtocol(context: Context, title: String?) {
            // The pid here is fixed. A title passed in overrides the page title in the browser.
            userProtocol(context, title, "10397", HHProtocolRef.D2D)
        }

        /**
         * 用户协议
         *
         * @param context -- 上下文
         * @param title -- 标题
         * @param pid -- 协议PID
         * @param ref -- 协议来源
         */
        fun userProtocol(context: Context, title: String?, pid: String, ref: HHProtocolRef = HHProtocolRef.D2D) {
            HHBrowserAct.browser(context, title, pid, ref)
        }

        /** 重制隐私状态*/
        fun resetPrivacyState(context: Context) {
            // After removal, the next alertPrivacy shows the dialog again.
            HHPrivacySharedPreferences.remove(context, "hh_agree_protocol")
        }
    }
}
