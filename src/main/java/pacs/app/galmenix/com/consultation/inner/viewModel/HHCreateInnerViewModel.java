/*
 * Adapts the consultation creation view model to the inner discussion case. It swaps in the inner
 * title string, and each time the component list is built it gives the DICOM entity its inner
 * tips.
 */
package pacs.app.galmenix.com.consultation.inner.viewModel;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.entity.HHCreateEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHDicomEntity;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCreateViewModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHCreateInnerViewModel extends HHCreateViewModel {

    public HHCreateInnerViewModel(Activity activity, Intent intent) {
        super(activity, intent);
    }

    public HHCreateInnerViewModel(Activity activity, HHConsulationModel model) {
        super(activity, model);
    }

    @Override
    public String getObjectiveTitle() {
        return getResString(R.string.hh_objective_inner_title);
    }

    // Item type 7 is the DICOM entry
    public final void updateDicomTips() {
        // Only the first entity of type 7 is updated, because the loop stops there.
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 7) {
                ((HHDicomEntity) entity).updateInnerTips();
                break;
            }
        }
    }

    @Override
    public ArrayList<HHCreateEntity> getComponentList() {
        // The field is assigned before updateDicomTips runs, because that method walks entities
        // rather than the returned list.
        entities = super.getComponentList();
        updateDicomTips();
        return entities;
    }
}
