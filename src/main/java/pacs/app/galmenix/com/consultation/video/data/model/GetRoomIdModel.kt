/*
 * Holds the reply body of the room-id request; roomId stays null when the reply does not carry
 * one.
 */
package pacs.app.galmenix.com.consultation.video.data.model

import java.io.Serializable

class GetRoomIdModel : Serializable {
    var roomId: String? = null
}
