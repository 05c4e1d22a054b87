/*
 * Tracks which operation parts are selected; every part starts out selected.
 */
package pacs.app.galmenix.com.patient.entity

import pacs.app.galmenix.com.patient.data.model.OperationPart

class PartCellVM(var data: List<OperationPart>?) {

    /**
     * Starts with every part id in data; null data leaves the list empty.
     */
    var selectIds = ArrayList<Int>()

    init {
        //默认选择所有
        data?.forEach {
            selectIds.add(it.id)
        }
    }

    /**
     * Adding an id does not check for duplicates. Removal drops the first matching id value, not
     * an index, and leaves the list unchanged if the id is absent.
     */
    fun select(select: Boolean, id: Int) {
        if (select) {
            selectIds.add(id)
        } else {
            selectIds.remove(id)
        }
    }
}
