/*
 * Adapts the consultation detail view model to an inner discussion: replies are of the Discuss
 * type, and the expert MDT and evaluation features are turned off.
 */
package pacs.app.galmenix.com.consultation.inner.viewModel;

import android.app.Activity;

import pacs.app.galmenix.com.consultation.inner.HHInnerDetailMenu;
import pacs.app.galmenix.com.consultation.model.HHConsulationDetailModel;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.consultation.viewModel.HHConsDetailViewModel;

public class HHInnerDetailViewModel extends HHConsDetailViewModel {
    public HHInnerDetailViewModel(Activity activity, HHConsulationDetailModel model) {
        super(activity, model);
        // This runs after the super constructor returns, so the menu built here from the order
        // state and isRequest() is the one left in menuControl.
        menuControl = new HHInnerDetailMenu(model.order.state, isRequest());
    }

    @Override
    public HHReplyType getReplyType() {
        return HHReplyType.Discuss;
    }

    @Override
    public boolean isExpertMdt() {
        return false;
    }

    @Override
    public boolean needEvaluate() {
        return false;
    }
}
