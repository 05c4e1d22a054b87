/*
 * Recruitment list entry. create copies the name, brief, remark and forward link from
 * FindItemInfo, and a click opens that link in the browser.
 */
package pacs.app.galmenix.com.find.entity

import android.content.Context
import android.text.TextUtils

import pacs.app.galmenix.com.browser.HHBrowser
import pacs.app.galmenix.com.find.data.FindItemInfo

class RecruitEntity: FindItemEntity(FindItemValue.RECRUIT.value) {
    var mTitle: String?= null
    var mIndication: String?= null
    var mStages: String?= null
    var mUrl: String?= null

    companion object {
        fun create(data: FindItemInfo): RecruitEntity {
            val entity = RecruitEntity()
            entity.mTitle = data.name
            entity.mIndication = data.brief
            entity.mStages = data.remark
            entity.mUrl = data.forward
            return entity
        }
    }

    override fun doClick(context: Context?) {
        // A null or empty link makes the click do nothing. The context is passed on as given, even
        // when null.
        if (!TextUtils.isEmpty(mUrl))
            HHBrowser.web(context, mUrl)
    }
}
