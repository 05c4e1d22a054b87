/*
 * One evaluation stage with its state, notice and jump target. stateStr maps the state to a
 * localized label.
 */
package pacs.app.galmenix.com.patient.data.model

import android.content.Context
import pacs.app.galmenix.com.R
import java.io.Serializable

class StageItemData : Serializable {
    var id = 0
    var name: String? = null
    var state = 0
    var notice: String? = null
    var jumpUrl: String? = null
    fun stateStr(context: Context): String? {
        // States -1, 0 and 1 each map to a string resource. Any other state returns null, so
        // callers must handle a missing label.
        return when (state) {
            -1 -> context.getString(R.string.hh_patient_medic_evaluate_current_not_input)
            0 -> context.getString(R.string.hh_patient_medic_evaluate_not_input)
            1 -> context.getString(R.string.hh_patient_medic_evaluate_input)
            else -> null
        }
    }
}
