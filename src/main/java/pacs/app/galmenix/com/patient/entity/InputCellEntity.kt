/*
 * An input-type cell whose content is the text held by its input view model.
 */
package pacs.app.galmenix.com.patient.entity

import pacs.app.galmenix.com.patient.widget.MedicInputVM

class InputCellEntity(var info: MedicInputVM?, val type: MedicTextType) :
    MedicCellEntity(MedicCellType.INPUT.value),
    MedicContentInterface<String> {
    override fun getContent(): String {
        // Gives an empty string when either the view model or its content is null.
        return info?.content ?: ""
    }
}
