/*
 * Paging data for the patient list, with the current page's rows in records.
 */
package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

class PatientRecordPage : Serializable {
    var current = 0
    var pages = 0
    var size = 0
    var total = 0
    var searchCount = false
    var records: List<PatientRecordItem>? = null
}
