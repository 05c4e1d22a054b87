/*
 * Serializable payload for one signalling command. Command and orderId come from the constructor,
 * source defaults to "expert" and uuid to 0.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import java.io.Serializable

class Body(command: String, orderId: String) : Serializable {
    var orderId: String
    var doctorId: String? = null
    var command: String

    var source: String = "expert"
    var uuid: Long = 0

    init {
        this.command = command
        this.orderId = orderId
    }
}
