/*
 * A follow-type cell that reports its view model's follow flag as an integer.
 */
package pacs.app.galmenix.com.patient.entity

import pacs.app.galmenix.com.patient.widget.MedicFollowVM

class FollowCellEntity(val vm: MedicFollowVM?) : MedicCellEntity(MedicCellType.FOLLOW.value),
    MedicContentInterface<Int> {
    override fun getContent(): Int {
        // A null view model and a false flag both give 0; only true gives 1.
        return if (vm?.follow == true) 1 else 0
    }
}
