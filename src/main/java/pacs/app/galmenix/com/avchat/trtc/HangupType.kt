package pacs.app.galmenix.com.avchat.trtc

/**
 * Why a call screen ends: local hang-up or cancel, the other side hung up, refused, was busy or
 * cancelled, or the call goes back to the calling state (ToCalling).
 */
enum class HangupType {
    HangUp,
    Cancel,
    OTHER_HANGUP,
    OnRefuse,
    OnBusy,
    OnOtherCancel,
    ToCalling
}
