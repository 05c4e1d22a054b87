/*
 * Declares the callbacks a call flow reports through: command strings with an optional user id,
 * success, acceptance, failure codes, error tips, per-index video or audio switches, hang-up and
 * toast text.
 */
package pacs.app.galmenix.com.avchat.trtc.viewmodel

import pacs.app.galmenix.com.avchat.trtc.HangupType

interface OnCallListener {
    fun onCmd(cmd: String, userId: String?)
    fun onCallSuccess()
    fun onUserAccept(userId: String?)
    fun onFail(code: Long)
    fun onError(tips: String?)
    fun memberToVideo(index: Int)
    fun memberToAudio(index: Int, all: Boolean)
    fun onFinishVideo(type: HangupType?, userId: String?)
    fun toast(string: String)
}
