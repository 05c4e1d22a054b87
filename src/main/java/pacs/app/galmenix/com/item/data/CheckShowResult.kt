/*
 * Holds the show flag and the component id list returned by CheckOrderShow.
 */
package pacs.app.galmenix.com.item.data

import java.io.Serializable

class CheckShowResult: Serializable {
    var canShow: Int = 0
    var componentIds: String? = null

    /**
     * componentIds is split on runs of non-digits, so "3,17" contains "17". A null componentIds
     * gives true.
     */
    fun isInVisible(id: String): Boolean {
        return componentIds?.split(Regex("\\D+"))?.contains(id)?:true
    }
}
