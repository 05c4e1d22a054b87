package pacs.app.galmenix.com.media.voice.widget;

/**
 * Taps on the record view: the record/play control, cancel, send, and the dimmed background.
 */
public interface OnRecordViewListener {
    void onControlClick();

    void onCancel();

    void onSend();

    void onBgClick();
}
