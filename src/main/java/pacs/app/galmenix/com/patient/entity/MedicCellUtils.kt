/*
 * Pairs each cell item type with the layout it uses, on an adapter. There are two fixed sets. The
 * first holds patient, input, part, date, photo and follow cells. The detail set holds patient,
 * text, photo and evaluate cells. Both sets use the same layouts for patient and photo cells. A
 * null adapter makes either call do nothing.
 */
package pacs.app.galmenix.com.patient.entity

import pacs.app.galmenix.com.R

class MedicCellUtils {

    companion object {

        /**
         * This set pairs no layout with TEXT or EVALUATE cells. DATE cells take the select layout.
         */
        fun initCellType(adapter: OnMedicCellBind?) {
            adapter?.bind(
                MedicCellType.PATIENT.value,
                R.layout.hh_patient_medic_cell_base_info_layout
            )
            adapter?.bind(
                MedicCellType.INPUT.value,
                R.layout.hh_patient_medic_cell_input_layout
            )
            adapter?.bind(
                MedicCellType.PART.value,
                R.layout.hh_patient_medic_cell_part_layout
            )
            adapter?.bind(
                MedicCellType.DATE.value,
                R.layout.hh_patient_medic_cell_select_layout
            )
            adapter?.bind(
                MedicCellType.PHOTO.value,
                R.layout.hh_patient_medic_cell_photo_layout
            )
            adapter?.bind(
                MedicCellType.FOLLOW.value,
                R.layout.hh_patient_medic_cell_follow_layout
            )
        }

        /**
         * This set does not register INPUT, PART, DATE or FOLLOW, so only four types get a layout.
         */
        fun initDetailCellType(adapter: OnMedicCellBind?) {
            adapter?.bind(
                MedicCellType.PATIENT.value,
                R.layout.hh_patient_medic_cell_base_info_layout
            )
            adapter?.bind(
                MedicCellType.TEXT.value,
                R.layout.hh_patient_medic_cell_text
            )
            adapter?.bind(
                MedicCellType.PHOTO.value,
                R.layout.hh_patient_medic_cell_photo_layout
            )
            adapter?.bind(
                MedicCellType.EVALUATE.value,
                R.layout.hh_patient_medic_cell_evaluate_layout
            )
        }
    }
}
