/*
 * Menu control returned for the "shuzhong_bingli" provide type. It is built as non-request and
 * always hides the keyboard, and its bottom bar depends only on whether the state is SUBMIT. In
 * SUBMIT the bar holds Refuse then Accept; every other state gets Reply alone. The base flags are
 * never set by the factory for this class, so only state matters here.
 */
package pacs.app.galmenix.com.consultation.detail;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuViewModel;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.model.HHOrderMessageModel;

class HHShuzhongMC extends HHConsDetailMenuControl {
    public HHShuzhongMC(int state) {
        super(state, false);
    }

    @Override
    public boolean showKeyBoard() {
        return false;
    }

    @Override
    public ArrayList<HHDetailMenuViewModel> getBottomMenus(HHOrderMessageModel orderInfo) {
        if (state == HHConsulationState.SUBMIT) {
            return submitStateMenus();
        }
        return replyOnlyMenus();
    }

    public final ArrayList submitStateMenus() {
        ArrayList<HHDetailMenuViewModel> menus = Lists.newArrayList();
        menus.add(refuseMenu());
        menus.add(acceptMenu());
        return menus;
    }

    /**
     * The blue style and the Accept_Shuzhong event keep this button apart from the base class's
     * menus, which have no accept entry.
     */
    public final HHDetailMenuViewModel acceptMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_accept, HHDetailMenuViewModel.Style.blue);
        menu.eventType = (HHCEventType.Accept_Shuzhong);
        return menu;
    }

    public final ArrayList replyOnlyMenus() {
        ArrayList<HHDetailMenuViewModel> menus = Lists.newArrayList();
        menus.add(replyMenu());
        return menus;
    }
}
