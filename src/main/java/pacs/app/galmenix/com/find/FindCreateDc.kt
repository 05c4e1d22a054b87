/*
 * Gives the fixed catalogue of items that can be created, with no server access.
 */
package pacs.app.galmenix.com.find

import android.content.Context
import app.galmenix.com.hhsdk.datacontroller.HHDataController
import pacs.app.galmenix.com.R

class FindCreateDc(context: Context) : HHDataController<SupportItem>(context) {
    fun getData(): MutableList<SupportItem> {
        // A new list on every call, so changes made by a caller do not carry over. The order of
        // the three items sets the row order in CreateAct.
        return ArrayList<SupportItem>().apply {
            add(SupportItem(SupportItemType.RECRUIT, R.drawable.hh_find_create_icon_recruit, "临床招募", "帮助患者寻找受益的临床试验项目"))
            add(SupportItem(SupportItemType.LIVE, R.drawable.hh_find_create_icon_live, "学术活动", "学术会议直播，专家讲堂等数字化内容推广"))
            add(SupportItem(SupportItemType.DATA, R.drawable.hh_find_create_icon_data, "真实世界研究", "临床病例收集、归档、协作、大数据分析"))
        }
    }
}
