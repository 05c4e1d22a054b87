/*
 * Base list entry whose itemType separates item rows (1) from line rows (0).
 */
package pacs.app.galmenix.com.consultation.evaluation

open class EvaluationEntity(var itemType: Int) {
    companion object {
        const val TYPE_ITEM: Int = 1
        const val TYPE_LINE: Int = 0
    }
}
