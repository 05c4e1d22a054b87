/*
 * Text section of item type 4, which filterMedia counts as media.
 */
package pacs.app.galmenix.com.consultation.create.entity;

public class HHObjectiveEntity extends TextEntity {
    public HHObjectiveEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public boolean canSubmit() {
        // Content is needed whether or not the section is required, and textViewModel must be set.
        return textViewModel.haveContent();
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        // A pending voice path is reported as uploadVoice ahead of the plain objective error.
        if (textViewModel != null && textViewModel.haveVoicePath())
            return HHCreateErrorCode.uploadVoice;
        return HHCreateErrorCode.objective;
    }
}
