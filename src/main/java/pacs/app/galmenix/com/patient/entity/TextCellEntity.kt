/*
 * A text-type cell that wraps a text view model; its reported content is always an empty string.
 */
package pacs.app.galmenix.com.patient.entity

import pacs.app.galmenix.com.patient.widget.MedicTextVM

class TextCellEntity(val vm: MedicTextVM?) : MedicCellEntity(MedicCellType.TEXT.value), MedicContentInterface<String> {
    override fun getContent(): String {
        return ""
    }
}
