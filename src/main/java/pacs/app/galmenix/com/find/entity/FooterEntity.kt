/*
 * Footer entry of the find list; clicking it does nothing.
 */
package pacs.app.galmenix.com.find.entity

import android.content.Context

class FooterEntity: FindItemEntity(FindItemValue.FOOTER.value) {
    override fun doClick(context: Context?) {

    }
}
