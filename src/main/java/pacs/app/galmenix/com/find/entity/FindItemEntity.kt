/*
 * Base of find list entries: a view type and a click action.
 */
package pacs.app.galmenix.com.find.entity

import android.content.Context

abstract class FindItemEntity(val itemType: Int) {
    abstract fun doClick(context: Context?)
}
