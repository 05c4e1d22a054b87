package pacs.app.galmenix.com.uikit.widget;

/**
 * Told when the user has read the permission explanation and goes on to the system request.
 */
public interface OnPermissionListener {
    void onNext();
}
