/*
 * Declares the call-control contract: answering, refusing, starting and leaving a call, switching
 * between audio and video, mixing and calling sounds, with a Render for the views.
 */
package pacs.app.galmenix.com.avchat.trtc.base

import android.text.TextUtils
import app.galmenix.com.hhsdk.account.HHAccountCache

interface Rtc {
    fun getRender(): Render


    fun accept()

    fun refuse()

    fun exitRoom()

    fun startCall()

    fun bindRoomId(roomId: String?)

    fun switchCamera()

    fun switch2Audio(sendCmd: Boolean)

    fun switch2Video(sendCmd: Boolean)

    fun startMix()

    /**
     * True only when userId equals the cached account UUID as text; a null userId gives false.
     */
    fun isSelf(userId: String?): Boolean {
        return TextUtils.equals(
            userId,
            HHAccountCache.getCacheUUID().toString()
        )
    }

    fun release()

    fun playCallingSound()

    fun stopCallingSound()
}
