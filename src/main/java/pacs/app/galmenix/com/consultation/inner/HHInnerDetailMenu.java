/*
 * Menu control for the inner consultation detail. Every message gets the common function list
 * whatever its model or type, and the keyboard is always shown; status and history flag go to the
 * superclass.
 */
package pacs.app.galmenix.com.consultation.inner;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.detail.HHConsDetailMenuControl;
import pacs.app.galmenix.com.consultation.model.HHOrderMessageModel;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewModel;

public class HHInnerDetailMenu extends HHConsDetailMenuControl{
    public HHInnerDetailMenu(int status, boolean fromHistory) {
        super(status, fromHistory);
    }

    public ArrayList<HHFuncViewModel> getFuncDetail(HHOrderMessageModel m, String type) {
        return HHConsulationUtils.getCommonList();
    }

    @Override
    public boolean showKeyBoard() {
        return true;
    }
}
