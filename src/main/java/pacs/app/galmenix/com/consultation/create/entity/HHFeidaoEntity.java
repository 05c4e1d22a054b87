/*
 * Form section of item type 11 that tracks no changes. An optional section always passes, while a
 * required one defers to feidaoViewModel.canSubmit, so that model must be attached first; a
 * failure reports the feidao code.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel;

public class HHFeidaoEntity extends HHCreateEntity {
    public HHFeidaoInfoViewModel feidaoViewModel;

    public HHFeidaoEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 11;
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
        return feidaoViewModel.canSubmit();
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.feidao;
    }
}
