/*
 * Gene section of item type 13 whose view model is created on first use by getBindViewModel.
 * Because of that, the submit check, the error code and updateSelectGenes always have a model to
 * work on. The error code is not fixed: it is whatever code the view model's checkData returns.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import java.util.List;

import pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHGeneEntity extends HHCreateEntity {
    public HHGeneViewModel geneViewModel;

    public HHGeneEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 13;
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
        return getBindViewModel().canSubmit();
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return getBindViewModel().checkData();
    }

    public HHGeneViewModel getBindViewModel() {
        if (geneViewModel == null) {
            // The fallback model is built with null and false. A view model assigned to the field
            // earlier is kept and never replaced.
            geneViewModel = new HHGeneViewModel(null, false);
        }
        return geneViewModel;
    }

    public void updateSelectGenes(List<HHGeneItemModel> models) {
        getBindViewModel().updateSelectGenes(models);
    }
}
