package pacs.app.hhmedic.com.consultation.inner;

import java.util.ArrayList;

import pacs.app.hhmedic.com.consultation.detail.HHConsDetailMenuControl;
import pacs.app.hhmedic.com.consultation.model.HHOrderMessageModel;
import pacs.app.hhmedic.com.consultation.utils.HHConsulationUtils;
import pacs.app.hhmedic.com.message.widget.funcView.HHFuncViewModel;

/**
 * Menu control for inner details. The function list is always the common list, whatever the
 * message, and the keyboard is always shown.
 */
public class HHInnerDetailMenu extends HHConsDetailMenuControl{
    public HHInnerDetailMenu(int status, boolean fromHistory) {
        super(status, fromHistory);
    }

    public ArrayList<HHFuncViewModel> getFuncDetail(HHOrderMessageModel m) {
        return HHConsulationUtils.getCommonList();
    }

    @Override
    public boolean showKeyBoard() {
        return true;
    }
}
