/*
 * Live-stream list entry. create turns a FindItemInfo into display strings, and doClick opens the
 * stream page with the cached phone number added to the URL. The URL is rewritten in place on
 * click, so later clicks reuse the extended link.
 */
package pacs.app.galmenix.com.find.entity

import android.content.Context
import android.text.TextUtils

import app.galmenix.com.hhsdk.account.HHAccountCache
import app.galmenix.com.hhsdk.utils.HHDateUtils

import pacs.app.galmenix.com.browser.HHBrowser
import pacs.app.galmenix.com.find.data.FindItemInfo

class LiveEntity: FindItemEntity(FindItemValue.LIVE.value) {
    var mTitle: String?= null
    var mDate: String?= null
    var mState: String?= null
    var mIconUrl: String?= null
    var mUrl: String?= null
    var mStatus: Int?= null

    companion object {
        fun create(data: FindItemInfo): LiveEntity {
            val entity = LiveEntity()
            entity.mTitle = data.name
            // The time is scaled by 1000 before formatting, and a null time is formatted as 0.
            entity.mDate = HHDateUtils.formatTime((data.live_time ?: 0) * 1000)
            // Status 0, 1 and 2 pick the replay, live and preview labels. Any other or null status
            // leaves the label empty.
            entity.mState = when(data.status) {
                0 -> "直播回放"
                1 -> "直播中"
                2 -> "直播预告"
                else -> ""
            }
            entity.mIconUrl = data.logo
            entity.mUrl = data.forward
            entity.mStatus = data.status
            return entity
        }
    }

    override fun doClick(context: Context?) {
        if (!TextUtils.isEmpty(mUrl)) {
            //加上手机号
            var mobileQuery = HHAccountCache.getPhoneNumber()?.let {
                "userMobile=$it"
            } ?: ""

            // Skips the rewrite when no phone number is cached or the URL already contains the
            // query, so repeated clicks don't append it twice.
            if (!TextUtils.isEmpty(mobileQuery) && mUrl?.contains(mobileQuery) != true) {
                // Uses & when a query is already present, else ?. For example, a?id=5 becomes
                // a?id=5&userMobile=123.
                mUrl = if (mUrl?.contains("?") == true) {
                    "$mUrl&$mobileQuery"
                } else {
                    "$mUrl?$mobileQuery"
                }
            }
            HHBrowser.liveWeb(context, mUrl ?: "", mDate, mIconUrl)
        }
    }
}
