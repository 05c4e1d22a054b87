/*
 * A section heading entry that groups the entries after it. It never counts as submittable or
 * changed, and it has no error code.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel;

public class TypeEntity extends HHCreateEntity {
    public HHComponentTypeViewModel typeViewModel;

    public TypeEntity() {
        // A heading has no type id and no match flag, so it passes 0 and false.
        super(0, false);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public boolean canSubmit() {
        return false;
    }

    @Override
    public boolean valueChange() {
        return false;
    }

    @Override
    public void resumeValueChange() {

    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.unkown;
    }
}
