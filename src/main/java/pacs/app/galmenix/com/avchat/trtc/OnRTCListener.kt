package pacs.app.galmenix.com.avchat.trtc

/**
 * What an Rtc engine reports to the call's view model.
 */
interface OnRTCListener {
    /** Entered the room; time is the milliseconds it took. */
    fun onCallSuccess(time: Long)

    /** Entering failed or the engine reported an error. */
    fun onFail(code: Long)

    fun onExitRoom()

    /** A custom command from another member. */
    fun onCmdMessage(cmd: String, userId: String)

    /** A remote member entered the room. */
    fun onAccept(userId: String?)

    fun onUserExit(userId: String?, reason: Int)

    /** A remote member's video became available. */
    fun onLoadRemoteRender(userId: String?)

    fun onHangup(type: HangupType?)
}
