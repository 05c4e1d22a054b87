/*
 * A patient-type cell that carries a MedicData record; its reported content is always empty.
 */
package pacs.app.galmenix.com.patient.entity

import pacs.app.galmenix.com.patient.data.model.MedicData

class PatientCellEntity(val medicData: MedicData?) : MedicCellEntity(MedicCellType.PATIENT.value),
    MedicContentInterface<String> {
    override fun getContent(): String {
        return ""
    }
}
