/*
 * Serializable record of one find item as parsed from the server. Every field is nullable, so
 * readers must supply defaults.
 */
package pacs.app.galmenix.com.find.data

import java.io.Serializable

class FindItemInfo: Serializable {
    var ID: Long?= null
    var name: String?= null
    var brief: String?= null
    var remark: String?= null
    /**
     * LiveEntity multiplies this by 1000 before formatting it.
     */
    var live_time: Long?= null
    var moduleType: String?= null
    var logo: String?= null
    var forward: String?= null
    var created_at: String?= null
    var status: Int?= null
    /**
     * DataEntity treats only 1 as public.
     */
    var public: Int?= null
    var projectId: Long?= null
    var factoryName: String?= null
}
