/*
 * Base for create-list rows, tagged by type: header 0, item 1.
 */
package pacs.app.galmenix.com.find.entity

open class CreateEntity(val itemType: Int) {
    companion object {
        const val header = 0
        const val item = 1
    }
}
