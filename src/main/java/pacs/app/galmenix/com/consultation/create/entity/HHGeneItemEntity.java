/*
 * Section of item type 18 holding the chosen gene items through an optional view model. With no
 * view model attached, a required section cannot submit, updateDatas does nothing and getSelected
 * returns null. An optional section always passes.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import androidx.annotation.Nullable;

import java.util.List;

import pacs.app.galmenix.com.consultation.create.viewModel.HHGeneItemViewModel;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHGeneItemEntity extends HHCreateEntity {
    public HHGeneItemViewModel geneItemViewModel;

    public HHGeneItemEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 18;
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
        return geneItemViewModel != null && geneItemViewModel.canSubmit();
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.geneItems;
    }

    public void updateDatas(List<HHGeneItemModel> models) {
        if (geneItemViewModel != null) {
            geneItemViewModel.updateDatas(models);
        }
    }

    /**
     * Unlike the other accessors, this dereferences the view model with no null check, so call it
     * only after a view model is attached.
     */
    public String jsonStr() {
        return geneItemViewModel.jsonStr();
    }

    @Nullable
    public List<HHGeneItemModel> getSelected() {
        if (geneItemViewModel != null) {
            return geneItemViewModel.items;
        }
        return null;
    }
}
