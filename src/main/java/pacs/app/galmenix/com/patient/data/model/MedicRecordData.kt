/*
 * Holds one medical record as exchanged with the server, and is the body that EditMedicConfig
 * serializes for an update. Two helpers derive views of operationPartList: a comma-joined string
 * of part names and the list of part ids.
 */
package pacs.app.galmenix.com.patient.data.model

import android.text.TextUtils
import java.io.Serializable

class MedicRecordData : Serializable {
    var hospital: MedicHospital? = null
    var id: String? = null
    var outpatientId: String? = null
    var operationTime: String? = null
    var specialFeature: String? = null
    var diseaseName: String? = null
    var operationPartList: List<OperationPart>? = null
    /**
     * Nothing here copies ids into this field; partIds computes ids from operationPartList
     * instead.
     */
    var operationPartIdList: List<Int>? = null
    var operationTimeStamp: Long = 0
    var headSurgeonName: String? = null
    var attendPhysicianName: String? = null
    var isFollow = 0
    var diagnose: String? = null
    var mainSuit: String? = null
    var canUpdateState = 0
    var beforeOperationDicomList: List<String>? = null
    var intraOperationDicomList: List<String>? = null
    var afterOperationDicomList: List<String>? = null
    fun operationPartShow(): String {
        var names = ""
        if (operationPartList == null) {
            return names
        }
        var i = 0
        val size = operationPartList!!.size
        for (part in operationPartList!!) {
            // Parts with a null or empty name are skipped. For example, the names A, null, B give
            // "A,B", and a list with no named parts gives an empty string.
            if (!TextUtils.isEmpty(part.name)) {
                // A comma goes before each non-empty name that follows an earlier non-empty
                // name.
                names += (if (names.isEmpty()) "" else ",") + part.name
            }
            i++
        }
        return names
    }

    fun partIds(): List<Int> {
        val ids = ArrayList<Int>()
        // A null part list yields an empty list, never null.
        if(this.operationPartList==null) return ids
        for(part in this.operationPartList!!){
            ids.add(part.id)
        }
        return ids
    }
}
