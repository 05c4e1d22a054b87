/*
 * Builds the withdrawal web page address for either the test or the live host. It passes doctorId,
 * sessionId, the cached user token under two keys and the current time in milliseconds, so each
 * call yields a distinct address; only the test address adds isTest=1.
 */
package pacs.app.galmenix.com.user.wallet.web

import app.galmenix.com.hhsdk.account.HHAccountCache

class WalletConstants {
    companion object {
        // 医生APP提现接口
        fun getWithDrawUrl(isTest: Boolean, doctorId: String?, sessionId: String?): String {
            val userToken = HHAccountCache.getUserToken()
            val url: String
            url = if (isTest) {
                "https://app-test.example/_cp/message/withdraw.html" + "?doctorId=" + doctorId + "&sessionId=" + sessionId + "&userToken=" + userToken + "&hhusertoken=" + userToken + "&t=" + System.currentTimeMillis() + "&isTest=1"
            } else {
                "https://app.example/_cp/message/withdraw.html" + "?doctorId=" + doctorId + "&sessionId=" + sessionId + "&userToken=" + userToken + "&hhusertoken=" + userToken + "&t=" + System.currentTimeMillis()
            }
            return url
        }
    }
}
