/*
 * Form section of item type 9 that tracks no changes. An optional section always passes, while a
 * required one defers to its view model's canSubmit, so that model must be attached before the
 * check.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import pacs.app.galmenix.com.consultation.create.viewModel.HHBingliViewModel;

public class HHBingliEntity extends HHCreateEntity {
    public HHBingliViewModel bingliViewModel;

    public HHBingliEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 9;
    }

    @Override
    public boolean valueChange() {
        return false;
    }

    @Override
    public void resumeValueChange() {

    }

    @Override
    public boolean canSubmit() {
        if (!required) return true;
        return bingliViewModel.canSubmit();
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.bingli;
    }
}
