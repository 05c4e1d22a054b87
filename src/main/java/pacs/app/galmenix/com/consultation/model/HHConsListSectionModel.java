package pacs.app.galmenix.com.consultation.model;

import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.uikit.HHSectionEntity;

/**
 * One entry of the sectioned consultation list: a group header (item type 0) titled by its group,
 * or an order row (item type 1) holding its HHConsListViewModel in data.
 */
public class HHConsListSectionModel extends HHSectionEntity<HHConsListViewModel> {
    /** The header's group; null on order rows. */
    public HHGroup group;
    /** The header's "more" (history) button; the inner list's headers open the inner history. */
    public boolean hiddenMore;

    public HHConsListSectionModel(HHConsListViewModel viewModel, int type) {
        super(viewModel, type);
    }

    public HHConsListSectionModel(boolean isHeader, HHGroup group, int type) {
        super(isHeader, group.getGroupTitle(), type);
        this.group = group;
        this.hiddenMore = false;
    }
}
