/*
 * Turns an ItemOrderData into the three display strings that MyItemAdapter binds.
 */
package pacs.app.galmenix.com.item.adapter

import pacs.app.galmenix.com.item.data.ItemOrderData
import java.io.Serializable

class MyItemInfo: Serializable {
    //姓名 | 性别 | 年龄
    var mPatientInfo: String? = null
    //专家名字
    var mGroupName: String? = null
    //提交时间
    var mSubmitTime: String? = null

    companion object {
        fun create(data: ItemOrderData): MyItemInfo {
            val info = MyItemInfo()
            info.mGroupName = data.expertName
            info.mSubmitTime = data.submitTime

            // Name, sex and age are joined with " | ", with empty text for any null part and a
            // trailing space: for example "N", "F", "30" gives "N | F | 30 ".
            info.mPatientInfo = (data.patientName ?: "") + " | " + (data.sex ?: "") + " | " + (data.age ?: "") + " "
            return info
        }
    }
}
