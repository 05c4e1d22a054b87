package pacs.app.galmenix.com.consultation.create.entity;

import pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel;

public class HHDicomEntity extends HHCreateEntity {
    public HHDicomViewModel dicomViewModel;

    public HHDicomEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 7;
    }

    @Override
    public boolean valueChange() {
        return false;
    }

    @Override
    public void resumeValueChange() {

    }

    /**
     * Required sections need the view model's mandatory check, and optional ones still validate
     * whatever was entered. Without a view model nothing was entered.
     */
    @Override
    public boolean canSubmit() {
        if (dicomViewModel == null) return !required;
        if (required) {
            return dicomViewModel.canSubmitIfMust();
        }
        return dicomViewModel.checkDataIfHaveInfo();
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.dicom;
    }

    /**
     * Does nothing until dicomViewModel is set.
     */
    public void updateInnerTips() {
        if (dicomViewModel != null) {
            dicomViewModel.setInnerTips();
        }
    }
}
