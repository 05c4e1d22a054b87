/*
 * Section of item type 15 for immuno tags. A required section passes only when a view model is
 * attached and its own check passes. getBindViewModel creates a model with a null argument on
 * first use.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import java.util.Collection;

import pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoViewModel;
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;

//免疫胶组
public class HHImmunoEntity extends HHCreateEntity {
    public HHImmunoViewModel immunoViewModel;

    public HHImmunoEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 15;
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
        return immunoViewModel != null && immunoViewModel.canSubmit();
    }

    public void updateImmnuo(Collection<HHImmunoTag> tags) {
        // A missing view model, or a null or empty tag collection, returns early and leaves the
        // current tags untouched.
        if (immunoViewModel == null || tags == null || tags.isEmpty()) return;
        immunoViewModel.updateImmnuo(tags);
    }

    public HHImmunoViewModel getBindViewModel() {
        if (immunoViewModel == null) immunoViewModel = new HHImmunoViewModel(null);
        return immunoViewModel;
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.immuno;
    }
}
