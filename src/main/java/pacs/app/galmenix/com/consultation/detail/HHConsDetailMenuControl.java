/*
 * Decides which bottom menu buttons, function-panel entries, reply type and keyboard visibility a
 * consultation detail screen gets, from the consultation state and a set of public flags. Callers
 * build it from a raw state int and the request flag, then set isAsk, paySuccess, isMdt,
 * haveInvite, needFeedback and priceHidden before asking for menus, because every builder reads
 * them at call time; HHDetailMenuFactory.buildControl does this. getBottomMenus sends request
 * controls to buildStateMenus and all others to submittedMenus. Each builder returns a new list of
 * new HHDetailMenuViewModel objects from small helpers that set title, style and event type.
 * Subclasses override showKeyBoard and getBottomMenus.
 */
package pacs.app.galmenix.com.consultation.detail;

import android.text.TextUtils;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuViewModel;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.model.HHOrderMessageModel;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewModel;

public class HHConsDetailMenuControl {

    /**
     * Mutable through updateState; builders read it on each call, so menus rebuilt after an update
     * follow the new state.
     */
    public HHConsulationState state;
    /**
     * Fixed at construction; it picks between the two menu families in getBottomMenus,
     * getFuncDetail and getReplyType.
     */
    public final boolean request;
    public boolean isAsk;
    public boolean paySuccess;
    public boolean isMdt;
    public boolean haveInvite;
    public boolean needFeedback;
    /**
     * When true, the Fapiao entries are left out of both resubmitPrintMenus and getFuncDetail.
     */
    public boolean priceHidden = false;

    public HHConsDetailMenuControl(int state, boolean isRequest) {
        this.state = HHConsulationState.convert(state);
        request = isRequest;
    }

    /**
     * Request controls follow isInputEnabled. Otherwise an invite hides the keyboard, and without
     * one it shows only for non-MDT in FINISHED or CONFIRM; e.g. CONFIRM, isMdt false, haveInvite
     * false gives true.
     */
    public boolean showKeyBoard() {
        if (request) {
            return isInputEnabled();
        }
        if(haveInvite) {
            return false;
        }
        return !isMdt && finish();
    }

    /**
     * Input is enabled only in ACCEPTED and ADDSUPPLEMENT, or in FINISHED when isAsk is set and no
     * feedback is pending; CONFIRM and every other state fall to false.
     */
    public final boolean isInputEnabled() {
        switch (state) {
            case SUBMIT:
                return false;
            case ACCEPTED:
            case ADDSUPPLEMENT:
                return true;
            case FINISHED:
                return isAsk && !needFeedback;
            case REJECTED:
            case TIMEOUT:
            case GIVEUP:
            case GIVEUPCOMPLETE:
                return false;
            default:
                return false;
        }
    }

    /**
     * CONFIRM counts as finished as well; showKeyBoard, getFuncDetail and expertMenuForMDT all
     * rely on this pairing.
     */
    public boolean finish() {
        return state == HHConsulationState.FINISHED || state == HHConsulationState.CONFIRM;
    }

    /**
     * orderInfo is read only on the non-request branch, so request controls never touch it.
     */
    public ArrayList<HHDetailMenuViewModel> getBottomMenus(HHOrderMessageModel orderInfo) {
        return request ? buildStateMenus() : submittedMenus(orderInfo.replyShowNeedMoreButton);
    }

    /**
     * ACCEPTED, ADDSUPPLEMENT and any unlisted state return an empty list. Example: CONFIRM with
     * needFeedback false and isAsk true still gets resubmitPrintMenus, because the isAsk exception
     * below checks FINISHED only.
     */
    public final ArrayList buildStateMenus() {
        ArrayList<HHDetailMenuViewModel> menus = Lists.newArrayList();
        switch (state) {
            case SUBMIT:
                return submitMenus();
            case GIVEUPCOMPLETE:
            case GIVEUP:
                menus.add(createNormalMenu(HHCEventType.Resubmit, R.string.hh_detail_func_resubmit));
                return menus;
            case TIMEOUT:
            case REJECTED:
                return timeoutMenus();
            case CONFIRM:
            case FINISHED:
                if (needFeedback) {
                    return finishedMoreMenus();
                }
                // No menus for an ask in FINISHED. isInputEnabled returns true for FINISHED with
                // isAsk and no feedback, so the keyboard takes their place.
                if (isAsk && state == HHConsulationState.FINISHED) {
                    return menus;
                }
                return resubmitPrintMenus();
            case ACCEPTED:
            case ADDSUPPLEMENT:
                break;
            default:
                break;
        }
        return menus;
    }

    /**
     * Order is More, Feedback, then DoctorAsk only when isAsk is set.
     */
    public final ArrayList finishedMoreMenus() {
        ArrayList menus = Lists.newArrayList();
        menus.add(createNormalMenu(HHCEventType.More, R.string.hh_detail_menu_more));
        menus.add(feedbackMenu());
        if (isAsk) {
            menus.add(createMenu(HHCEventType.DoctorAsk, R.string.hh_detail_menu_doc_ask));
        }
        return menus;
    }

    /**
     * Resubmit and Print always; Fapiao is appended last unless priceHidden.
     */
    public final ArrayList resubmitPrintMenus() {
        ArrayList menus = Lists.newArrayList();
        menus.add(createNormalMenu(HHCEventType.Resubmit, R.string.hh_detail_func_resubmit));
        menus.add(createNormalMenu(HHCEventType.Print, R.string.hh_detail_func_print));
        if(!priceHidden) {
            menus.add(createNormalMenu(HHCEventType.Fapiao, R.string.hh_detail_func_fapiao));
        }
        return menus;
    }

    public final ArrayList timeoutMenus() {
        ArrayList menus = Lists.newArrayList();
        menus.add(cancelMenu());
        menus.add(changeExpertMenu());
        return menus;
    }

    /**
     * Edit is always present. With paySuccess the list is Cancel, Resubmit, DoctorAsk, Edit (four
     * items); without it, Edit, Pay (two).
     */
    public final ArrayList submitMenus() {
        ArrayList menus = Lists.newArrayList();
        if (paySuccess) {
            menus.add(cancelMenu());
            menus.add(createNormalMenu(HHCEventType.Resubmit, R.string.hh_detail_func_resubmit));
            menus.add(createMenu(HHCEventType.DoctorAsk, R.string.hh_detail_menu_doc_ask));
        }
        menus.add(editMenu());
        if (!paySuccess) {
            menus.add(payMenu());
        }
        return menus;
    }

    public final HHDetailMenuViewModel cancelMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_cancel, HHDetailMenuViewModel.Style.normal);
        menu.eventType = (HHCEventType.Cancel);
        return menu;
    }

    public final HHDetailMenuViewModel editMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_edit);
        menu.eventType = (HHCEventType.Edit);
        return menu;
    }

    public final HHDetailMenuViewModel payMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_pay);
        menu.eventType = (HHCEventType.Pay);
        return menu;
    }

    /**
     * Uses the view model's one-argument constructor, so the style is whatever that constructor
     * sets; createNormalMenu instead forces Style.normal.
     */
    public final HHDetailMenuViewModel createMenu(HHCEventType eventType, int titleRes) {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(titleRes);
        menu.eventType = (eventType);
        return menu;
    }

    public final HHDetailMenuViewModel changeExpertMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_change_expert);
        menu.eventType = (HHCEventType.Change);
        return menu;
    }

    public final HHDetailMenuViewModel feedbackMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_feedback);
        menu.eventType = (HHCEventType.Feedback);
        return menu;
    }

    public HHDetailMenuViewModel createNormalMenu(HHCEventType eventType, int titleRes) {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(titleRes, HHDetailMenuViewModel.Style.normal);
        menu.eventType = (eventType);
        return menu;
    }

    /**
     * For SUBMIT, ACCEPTED and ADDSUPPLEMENT the first button is Discuss when haveInvite is set
     * and Refuse otherwise, followed by Invite, the optional add-info button and Reply last.
     * Example: ACCEPTED, no invite, showAddInfoMenu true gives Refuse, Invite, AddInfo, Reply.
     * FINISHED gives Discuss and Reply only with an invite; other states give nothing.
     */
    public final ArrayList submittedMenus(boolean showAddInfoMenu) {
        ArrayList menus = Lists.newArrayList();
        switch (state) {
            case SUBMIT:
            case ACCEPTED:
            case ADDSUPPLEMENT:
                if(haveInvite) {
                    menus.add(discussMenu());
                } else {
                    menus.add(refuseMenu());
                }
                menus.add(inviteMenu());
                if (showAddInfoMenu) {
                    menus.add(addInfoMenu());
                }
                menus.add(replyMenu());
                break;
            case FINISHED:
                if(haveInvite) {
                    menus.add(discussMenu());
                    menus.add(replyMenu());
                }
                break;
        }
        return menus;
    }

    /**
     * Appends to the list from HHConsulationUtils.getCommonList; the string keys identify each
     * entry. Request controls add video, dicom and resubmit, then fapiao and print when finish()
     * holds. Others add close when askButtion is set and invite for non-MDT when type is "normal";
     * TextUtils.equals returns false for a null type.
     */
    public ArrayList<HHFuncViewModel> getFuncDetail(HHOrderMessageModel orderInfo, String type) {
        ArrayList<HHFuncViewModel> menus = HHConsulationUtils.getCommonList();
        if (request) {
            menus.add(new HHFuncViewModel(R.drawable.hh_detail_func_video, R.string.hh_detail_func_video, "video"));
            menus.add(new HHFuncViewModel(R.drawable.hh_detail_func_dicom, R.string.hh_detail_func_dicom, "dicom"));
            menus.add(new HHFuncViewModel(R.drawable.hh_detail_func_resubmit, R.string.hh_detail_func_resubmit, "resubmit"));
            if (finish()) {
                if(!priceHidden) {
                    menus.add(new HHFuncViewModel(R.drawable.hh_detail_func_fapiao, R.string.hh_detail_func_fapiao, "fapiao"));
                }
                menus.add(new HHFuncViewModel(R.drawable.hh_detail_func_print, R.string.hh_detail_func_print, "print"));
            }
        } else {
            if (orderInfo.askButtion) {
                menus.add(new HHFuncViewModel(R.drawable.hh_detail_func_close, R.string.hh_detail_func_close, "close"));
            }
            if (!isMdt && TextUtils.equals(type, "normal")) {
                menus.add(new HHFuncViewModel(R.drawable.hh_detail_func_invit, R.string.hh_invite_home_title, "invit"));
            }
        }
        return menus;
    }

    /**
     * Reply is the one button given the blue style here.
     */
    public HHDetailMenuViewModel replyMenu() {
        return createReplyMenuWithStyle(HHDetailMenuViewModel.Style.blue);
    }

    /**
     * Lets callers pick the style of the Reply button while keeping its title and event type.
     */
    public final HHDetailMenuViewModel createReplyMenuWithStyle(HHDetailMenuViewModel.Style style) {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_reply, style);
        menu.eventType = (HHCEventType.Reply);
        return menu;
    }

    public HHDetailMenuViewModel refuseMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_refuse, HHDetailMenuViewModel.Style.normal);
        menu.eventType = (HHCEventType.Refuse);
        return menu;
    }

    public HHDetailMenuViewModel discussMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_mdt_dis);
        menu.eventType = (HHCEventType.Discuss);
        return menu;
    }

    public HHDetailMenuViewModel inviteMenu() {
        HHDetailMenuViewModel menu = new HHDetailMenuViewModel(R.string.hh_detail_menu_invite);
        menu.style = (HHDetailMenuViewModel.Style.normal);
        menu.eventType = (HHCEventType.Invite);
        return menu;
    }

    public final HHDetailMenuViewModel addInfoMenu() {
        HHDetailMenuViewModel menu = createMenu(HHCEventType.EAddSup, R.string.hh_detail_menu_add_info);
        menu.style = (HHDetailMenuViewModel.Style.normal);
        return menu;
    }

    public void updateState(HHConsulationState newState) {
        state = newState;
    }

    /**
     * Request controls get DSupp in ADDSUPPLEMENT and DAsk in every other state; others get
     * ReplyAsk when hasAsk is true, else Total.
     */
    public HHReplyType getReplyType(boolean hasAsk) {
        if (request) {
            return (state == HHConsulationState.ADDSUPPLEMENT ? HHReplyType.DSupp : HHReplyType.DAsk);
        }
        return hasAsk ? HHReplyType.ReplyAsk : HHReplyType.Total;
    }

    /**
     * Discuss always comes first. For SUBMIT, ACCEPTED and ADDSUPPLEMENT, Refuse follows whatever
     * haveInvite says, with no Invite button; FINISHED adds only Reply, and other states leave
     * Discuss alone.
     */
    public ArrayList<HHDetailMenuViewModel> expertSameDept(boolean showAddInfoMenu) {
        ArrayList menus = Lists.newArrayList();
        menus.add(discussMenu());
        switch (state) {
            case SUBMIT:
            case ACCEPTED:
            case ADDSUPPLEMENT:
                menus.add(refuseMenu());
                if (showAddInfoMenu) {
                    menus.add(addInfoMenu());
                }
                menus.add(replyMenu());
                break;
            case FINISHED:
                menus.add(replyMenu());
                break;
        }
        return menus;
    }

    /**
     * Apart from Discuss, the buttons follow the orderInfo flags rather than state. The self-reply
     * button uses state only to choose MDT_REPLY_ASK once finish() holds, or MDT_REPLY with the
     * formal-reply title before that.
     */
    public ArrayList<HHDetailMenuViewModel> expertMenuForMDT(HHOrderMessageModel orderInfo) {
        ArrayList menus = Lists.newArrayList();
        menus.add(discussMenu());
        if (orderInfo.showRefuseButton) {
            menus.add(refuseMenu());
        }
        if (orderInfo.showNeedMoreButton) {
            menus.add(addInfoMenu());
        }
        if (orderInfo.showSelfReplyButton) {
            if (finish()) {
                menus.add(createMenu(HHCEventType.MDT_REPLY_ASK, R.string.hh_detail_menu_reply));
            } else {
                menus.add(createMenu(HHCEventType.MDT_REPLY, R.string.hh_detail_menu_mdt_formal_reply));
            }
        }
        return menus;
    }
}
