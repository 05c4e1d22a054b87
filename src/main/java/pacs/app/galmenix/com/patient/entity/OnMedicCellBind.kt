package pacs.app.galmenix.com.patient.entity

/**
 * Registers the layout of one cell type with an adapter.
 */
interface OnMedicCellBind {
    fun bind(itemType: Int, layoutRes: Int)
}
