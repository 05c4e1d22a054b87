/*
 * A display-only tip entry in the create form: it carries a text in tip, always allows submission,
 * never reports an edit and has no error code.
 */
package pacs.app.galmenix.com.consultation.create.entity;

public class HHTipEntity extends HHCreateEntity {
    public String tip;

    public HHTipEntity(int typeId, boolean match) {
        super(typeId, match);
    }

    @Override
    public int getItemType() {
        // Fixed item type that the form uses to tell this entry apart from the others.
        return 10;
    }

    @Override
    public boolean canSubmit() {
        return true;
    }

    @Override
    public boolean valueChange() {
        return false;
    }

    @Override
    public void resumeValueChange() {
        return;
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.unkown;
    }
}
