/*
 * One row of a patient list page, with flag helpers for following and completion.
 */
package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

class PatientRecordItem : Serializable {
    var id: String? = null
    var outpatientId: String? = null
    var name: String? = null
    var sex: String? = null
    var age: String? = null
    var operationTime: String? = null
    var diagnose: String? = null
    var state = -1
    var isFollow = 0
    var uuid: Long = 0
    var createTime: String? = null
    /**
     * Only an isFollow of 1 counts as followed; 0 or any other value gives false.
     */
    fun follow(): Boolean {
        return isFollow == 1
    }

    /**
     * Only a state of 1 counts as complete, so the default -1 reads as not complete.
     */
    fun isComplete(): Boolean {
        return state == 1
    }
}
