/*
 * Menu control for the "feidao" provide type. Its bottom bar always shows add-info and confirm,
 * whatever the state. The keyboard follows timeSet, which starts from whether any ask had role 2
 * and can later be turned on with setTime.
 */
package pacs.app.galmenix.com.consultation.detail;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuViewModel;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.model.HHOrderMessageModel;

public class HHVisitMenuControl extends HHConsDetailMenuControl {
    /**
     * Public and mutable; showKeyBoard reads it on every call, so setting it shows the keyboard
     * from then on.
     */
    public boolean timeSet;

    public HHVisitMenuControl(int state, boolean timeSet) {
        super(state, false);
        this.timeSet = timeSet;
    }

    @Override
    public ArrayList<HHDetailMenuViewModel> getBottomMenus(HHOrderMessageModel orderInfo) {
        ArrayList<HHDetailMenuViewModel> menus = Lists.newArrayList();
        menus.add(addVisitInfoMenu());
        menus.add(confirmVisitMenu());
        return menus;
    }

    /**
     * Reuses the Reply event type under a visit-specific title, so event handlers treat it as a
     * reply.
     */
    public final HHDetailMenuViewModel addVisitInfoMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_visit_add_info);
        menu.eventType = (HHCEventType.Reply);
        return menu;
    }

    public HHDetailMenuViewModel confirmVisitMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_visit_confirm);
        menu.eventType = (HHCEventType.Visit_Confirm);
        return menu;
    }

    @Override
    public boolean showKeyBoard() {
        return timeSet;
    }

    /**
     * Only turns timeSet on; nothing in this class turns it off again.
     */
    public void setTime() {
        this.timeSet = true;
    }
}
