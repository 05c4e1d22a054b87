package pacs.app.galmenix.com.ocr;

/**
 * Told the path of a photo that passed the privacy check (nothing left to hide).
 */
public interface OnIgnoreListener {
    void onIgnore(String path);
}
