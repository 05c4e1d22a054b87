/*
 * Serializable order record in which every field is nullable. MyItemInfo.create builds one display
 * row from each record.
 */
package pacs.app.galmenix.com.item.data

import java.io.Serializable

class ItemOrderData: Serializable {
    //订单id
    var orderId: String? = null
    //专家名字
    var expertName: String? = null
    //提交时间
    var submitTime: String? = null
    //患者姓名
    var patientName: String? = null
    //患者性别
    var sex: String? = null
    //患者年龄
    var age: String? = null
}
