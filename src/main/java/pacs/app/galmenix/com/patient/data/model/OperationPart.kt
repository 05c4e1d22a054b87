/*
 * Describes one operation part. MedicRecordData reads its name for display and its id for partIds.
 */
package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

class OperationPart : Serializable {
    var id = 0
    var deptId = 0
    var name: String? = null
    var intro: String? = null
    var isExist = -1
    var createTime: String? = null
    var updateTime: String? = null
}
