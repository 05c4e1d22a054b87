package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

/**
 * The hospital (treatment site) of a record.
 */
class MedicHospital : Serializable {
    var id: String? = null
    var name: String? = null
}
