package pacs.app.galmenix.com.avchat.trtc.tim;

/**
 * Result of an IM login: success, or the SDK's reason for failing.
 */
public interface OnLoginCallback {
    void onResult(boolean result, String reason);
}
