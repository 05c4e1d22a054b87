/*
 * An evaluate-type list cell whose content is always an empty string.
 */
package pacs.app.galmenix.com.patient.entity

class EvaluateCellEntity : MedicCellEntity(MedicCellType.EVALUATE.value), MedicContentInterface<String> {

    override fun getContent(): String {
        return ""
    }
}
