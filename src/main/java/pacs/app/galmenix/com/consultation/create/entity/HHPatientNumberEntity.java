/*
 * Text section of item type 12 that passes only when its text view model has content, whether or
 * not the section is required.
 */
package pacs.app.galmenix.com.consultation.create.entity;

public class HHPatientNumberEntity extends TextEntity {
    public HHPatientNumberEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 12;
    }

    @Override
    public boolean canSubmit() {
        return textViewModel.haveContent();
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.patientNumber;
    }
}
