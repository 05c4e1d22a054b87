package pacs.app.hhmedic.com.patient.entity

import pacs.app.hhmedic.com.patient.data.model.MedicData

class PatientCellEntity(val medicData: MedicData?) : MedicCellEntity(MedicCellType.PATIENT.value),
    MedicContentInterface<String> {
    /**
     * Content is always empty. The patient data is carried in medicData.
     */
    override fun getContent(): String {
        return ""
    }
}
