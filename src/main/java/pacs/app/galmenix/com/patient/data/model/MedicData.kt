/*
 * Pairs a medical record with its patient, as parsed from GetMedicDetail's reply.
 */
package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

class MedicData : Serializable {
    var medicRecord: MedicRecordData? = null

    var user: MedicUser? = null
}
