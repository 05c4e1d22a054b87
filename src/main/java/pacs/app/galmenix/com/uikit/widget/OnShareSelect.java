package pacs.app.galmenix.com.uikit.widget;

/**
 * Told which share target the user picked in the share sheet.
 */
public interface OnShareSelect {
    void onShareType(ShareType type);
}
