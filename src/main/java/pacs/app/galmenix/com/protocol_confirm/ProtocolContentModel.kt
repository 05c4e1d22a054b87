/*
 * Id and version of confirm content returned by the server.
 */
package pacs.app.galmenix.com.protocol_confirm

import java.io.Serializable

class ProtocolContentModel: Serializable {
    var id: Int? = null
    var version: String? = null
}
