/*
 * A callback for a draft save that succeeded.
 */
package pacs.app.galmenix.com.consultation.create.listener;

public interface HHSaveDraftListener {
    void onSuccess();
}
