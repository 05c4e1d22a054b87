/*
 * A part-type cell whose content is the view model's list of selected ids.
 */
package pacs.app.galmenix.com.patient.entity

import java.util.ArrayList

class PartCellEntity(val vm: PartCellVM) : MedicCellEntity(MedicCellType.PART.value),
    MedicContentInterface<ArrayList<Int>> {
    /**
     * Returns the list itself, not a copy, so later selections change a list the caller already
     * holds.
     */
    override fun getContent() = vm.selectIds

}
