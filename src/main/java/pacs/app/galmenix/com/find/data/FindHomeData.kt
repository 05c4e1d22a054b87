package pacs.app.galmenix.com.find.data

import java.io.Serializable

/**
 * The reply of FindHomeConfig: the project's modules.
 */
class FindHomeData : Serializable {
    var list: List<FindItemInfo>? = null
}
