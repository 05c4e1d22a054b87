/*
 * Menu control for "video" consultations. It always hides the keyboard, and its bottom bar is
 * chosen by longVideo, which the factory sets once from provideTime and which cannot change
 * afterwards.
 */
package pacs.app.galmenix.com.consultation.detail;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuViewModel;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.model.HHOrderMessageModel;

class HHVideoMenuControl extends HHConsDetailMenuControl {
    /**
     * Final, so a control keeps one video kind for its whole life; a different kind needs a new
     * control.
     */
    public final boolean longVideo;

    public HHVideoMenuControl(int state, boolean longVideo) {
        super(state, false);
        this.longVideo = longVideo;
    }

    @Override
    public boolean showKeyBoard() {
        return false;
    }

    /**
     * REJECTED returns an empty list. In any other state, a short video gets Refuse, add time
     * (SetTime) and More with the VideoMore event. A long one gets Start video, Invite and Reply.
     * Apart from REJECTED, state does not change the result.
     */
    @Override
    public ArrayList<HHDetailMenuViewModel> getBottomMenus(HHOrderMessageModel orderInfo) {
        ArrayList<HHDetailMenuViewModel> menus = Lists.newArrayList();
        if(state == HHConsulationState.REJECTED) {
            return menus;
        }
        if (!longVideo) {
            menus.add(refuseMenu());
            menus.add(addTimeMenu());
            menus.add(createNormalMenu(HHCEventType.VideoMore, R.string.hh_detail_menu_more));
            return menus;
        }
        menus.add(startVideoMenu());
        menus.add(inviteMenu());
        menus.add(replyMenu());
        return menus;
    }

    public final HHDetailMenuViewModel addTimeMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_add_time);
        menu.eventType = (HHCEventType.SetTime);
        return menu;
    }

    public HHDetailMenuViewModel startVideoMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_start_video);
        menu.eventType = (HHCEventType.StartVideo);
        return menu;
    }
}
