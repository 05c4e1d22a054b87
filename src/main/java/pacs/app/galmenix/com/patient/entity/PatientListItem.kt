/*
 * A row model for a patient list. It holds display fields and an item type, plus a section label
 * that is assigned after construction.
 */
package pacs.app.galmenix.com.patient.entity

import android.content.Context
import pacs.app.galmenix.com.R

class PatientListItem(
    val name: String?,
    val date: String?,
    val diagnosis: String?,
    val isSF: Boolean = false,
    val id: String?,
    val outpatientId: String? = null,
    val isComplete: Boolean = false,
    val itemType: Int
) {

    var section: String? = null

    fun idStr(context: Context): String {
        // Formats the id string resource with outpatientId, which stays null unless the
        // constructor is given a value.
        return context.getString(R.string.hh_patient_patient_id, this.outpatientId)
    }

    companion object
}
