/*
 * Data for one banner as the server sends it; openURL defaults to empty instead of null.
 */
package pacs.app.galmenix.com.expert.list.model

import java.io.Serializable

class HHBanner : Serializable {
    var status: Int = 0
    var bannerId: Int = 0
    var title: String? = null
    var imageUrl: String? = null
    var jumpType: String? = null
    var forward: String? = null
    var openURL: String = ""
}
