package pacs.app.galmenix.com.consultation.create.widget;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCheckBoxVM;
import pacs.app.galmenix.com.consultation.model.HHCheckBoxModel;

/** Rows of a radio component: as the checkbox rows, drawn with a radio mark. */
public class RadioItemAdapter extends CheckBoxItemAdapter {
    public RadioItemAdapter(List<HHCheckBoxModel> items, HHCheckBoxVM viewModel) {
        super(items, viewModel);
    }

    @Override
    protected int itemLayout() {
        return R.layout.hh_create_radio_item;
    }
}
