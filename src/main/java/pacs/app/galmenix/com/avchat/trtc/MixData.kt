/*
 * Holds the nullable ids that MixTranscoding.create turns into a mix layout and a stream id.
 */
package pacs.app.galmenix.com.avchat.trtc

class MixData(
    val orderId: String?,
    val userId: String?,
    val userId2: String?,
    val roomId: String?
) {
}
