package pacs.app.galmenix.com.message;

/**
 * A chat screen that wants to hear when a message it sent went through.
 */
public interface HHMessageBindActListener {
    void onSendSuccess();
}
