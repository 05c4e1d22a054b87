package pacs.app.galmenix.com.message.widget.funcView;

/**
 * Start and stop of a voice recording asked for from the keyboard's voice panel.
 */
public interface OnKeyBoardRecordListener {
    void onStart();

    void onStop();
}
