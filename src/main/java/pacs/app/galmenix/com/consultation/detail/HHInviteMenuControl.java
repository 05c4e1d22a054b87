/*
 * Control for invited consultations: built as non-request, it always hides the keyboard and always
 * shows Discuss then Reply, whatever the state.
 */
package pacs.app.galmenix.com.consultation.detail;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuViewModel;
import pacs.app.galmenix.com.consultation.model.HHOrderMessageModel;

class HHInviteMenuControl extends HHConsDetailMenuControl {
    public HHInviteMenuControl(int state) {
        super(state, false);
    }

    @Override
    public boolean showKeyBoard() {
        return false;
    }

    /**
     * orderInfo is ignored, so null is accepted here.
     */
    @Override
    public ArrayList<HHDetailMenuViewModel> getBottomMenus(HHOrderMessageModel orderInfo) {
        ArrayList<HHDetailMenuViewModel> menus = Lists.newArrayList();
        menus.add(discussMenu());
        menus.add(replyMenu());
        return menus;
    }
}
