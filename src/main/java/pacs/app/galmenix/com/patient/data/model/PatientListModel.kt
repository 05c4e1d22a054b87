/*
 * Holds a doctor's patient counts and one page of records. records reads through to page and is
 * null when page is null.
 */
package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

class PatientListModel : Serializable {
    var patientCount = 0
    var waitOperationCount = 0
    var page: PatientRecordPage? = null
    val records: List<PatientRecordItem>?
        get() = if (page != null) page!!.records else null
}
