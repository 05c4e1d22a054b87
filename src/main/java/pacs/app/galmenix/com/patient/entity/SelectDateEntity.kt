/*
 * A date-type cell that holds a date string and reports it as a long.
 */
package pacs.app.galmenix.com.patient.entity

import android.widget.TextView
import app.galmenix.com.hhsdk.utils.HHDateUtils

class SelectDateEntity(var data: String?) : MedicCellEntity(MedicCellType.DATE.value),
    MedicContentInterface<Long> {
    var selectDate : TextView? = null

    override fun getContent(): Long {
        // Parses data with a year-month-day pattern, so the string must match that pattern,
        // including its year, month and day markers.
        return HHDateUtils.timeStr2Long(data, "yyyy年MM月dd日")
    }
}
