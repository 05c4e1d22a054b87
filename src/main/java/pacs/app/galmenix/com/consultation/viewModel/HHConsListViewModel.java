/*
 * Turns consultation order models into row view models for a sectioned list, and builds and
 * patches the header-and-row list that an adapter shows. toViewModel derives one row's title, time
 * header, message and status text from an order, and toSectionModel wraps that row as a list
 * entry. convertData maps a whole order list, dropping drafts when isSpecialAccount is true.
 * convertInner and createData join the request, response, MDT/invite and department lists, adding
 * group headers between groups. findSection and updateSection apply a delete or update event to an
 * already built list in place.
 */
package pacs.app.galmenix.com.consultation.viewModel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.utils.HHDateUtils;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.constants.HHConsulationTips;
import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.event.HHListEvent;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationListModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.uikit.HHSectionEntity;

public class HHConsListViewModel {

    public String orderId;

    public String title;

    public String timeHeader;

    public String provideType;

    public String message;

    public String statusTips;

    public boolean hasTimeHeader;

    public boolean hasMessage;

    /**
     * Starts gray; toViewModel switches it to red only when the order message carries a non-empty
     * color value.
     */
    public int messageColor = colorGray;

    public static final int colorRed = Color.argb(255, 248, 30, 30);
    public static final int colorGray = Color.argb(255, 153, 153, 153);

    public HHConsulationState consultationState;

    public boolean fromWmp = false;

    public String patientName;

    public boolean isDraft() {
        return consultationState == HHConsulationState.DRAFT;
    }

    public boolean isHiddenStatusTips() {
        return TextUtils.isEmpty(statusTips);
    }

    /**
     * The color is looked up from the status text itself, so it follows the unpaid text that
     * toViewModel may put in place of the server's tips.
     */
    public int statusColor() {
        return HHConsulationTips.getTipsColor(statusTips);
    }

    public HHConsListViewModel() {
    }

    /**
     * isFromDoctor picks the title: doctor and hospital name when true, otherwise expert name and
     * group name. consultationState must be set before the unpaid check, and hasTimeHeader is
     * computed last from whatever timeHeader ended up as.
     */
    public static HHConsListViewModel toViewModel(HHConsulationModel item, boolean isFromDoctor) {
        HHConsListViewModel viewModel = new HHConsListViewModel();
        viewModel.statusTips = item.orderStatusTips;
        // Falls back to a fixed default label when the patient is missing or has an empty name.
        viewModel.patientName = item.patient == null ? "患者" : TextUtils.isEmpty(item.patient.patientname) ? "患者" : item.patient.patientname;
        viewModel.provideType = item.provideType;
        viewModel.orderId = item.orderid;
        // Provide types for which HHProvideType.formatDay is true show a day string; all others
        // show a time string.
        final String day = HHProvideType.formatDay(viewModel.provideType) ? HHDateUtils.formatDay(item.provideTime) : HHDateUtils.formatTime(item.provideTime);
        // timeHeader stays null for finished video orders or an empty formatted time, which makes
        // hasTimeHeader false.
        if (!item.isVideoFinish && !TextUtils.isEmpty(day)) {
            viewModel.timeHeader = HHProvideType.getTypeTimeHeader(item.provideType) + day;
        }
        if (item.haveMessageTips()) {
            viewModel.message = item.orderMessage.msg;
            viewModel.hasMessage = true;
            viewModel.messageColor = TextUtils.isEmpty(item.orderMessage.color) ? colorGray : colorRed;
        }
        if (isFromDoctor) {
            viewModel.title = item.doctorname + "   " + item.hospitalname;
            viewModel.fromWmp = item.fromWMP();
        } else {
            if (TextUtils.isEmpty(item.serviceExpertName)) {
                viewModel.title = "还未选择专家";
            } else {
                viewModel.title = item.serviceExpertName + "   " + item.getGroupName();
            }
        }
        viewModel.consultationState = HHConsulationState.convert(item.state);
        // An order still in SUBMIT state with ispay of zero or less shows the unpaid text,
        // replacing the status tips copied from the order above.
        if (item.ispay <= 0 && viewModel.consultationState.isSame(HHConsulationState.SUBMIT)) {
            viewModel.statusTips = "待付款";
        }
        viewModel.hasTimeHeader = !TextUtils.isEmpty(viewModel.timeHeader);
        return viewModel;
    }

    /**
     * Header entries are built elsewhere with the (true, group, 0) constructor; this one carries
     * row data.
     */
    public static HHConsListSectionModel toSectionModel(HHConsulationModel item, boolean isFromDoctor) {
        // 1 is the item view type of a list row
        return new HHConsListSectionModel(toViewModel(item, isFromDoctor), 1);
    }

    // Accounts for which draft orders are hidden from the list
    public static boolean isSpecialAccount() {
        // With no cached login model the result is false; otherwise it is true only for the two
        // fixed uuids.
        boolean special = false;
        if (HHAccountCache.getLoginModel() != null) {
            long id = HHAccountCache.getLoginModel().uuid;
            special = id == 21178243 || id == 21178250;
        }
        return special;
    }

    /**
     * isReceived is passed on as isFromDoctor, so received orders get doctor and hospital titles.
     * A null list yields an empty result, and for the special accounts rows in DRAFT state are
     * skipped.
     */
    public static ArrayList<HHConsListSectionModel> convertData(ArrayList<HHConsulationModel> items, boolean isReceived) {
        ArrayList<HHConsListSectionModel> sources = Lists.newArrayList();
        if(items != null) {
            for (HHConsulationModel item : items) {
                HHConsListSectionModel sectionModel = toSectionModel(item, isReceived);
                if (isSpecialAccount()) {
                    if (!sectionModel.data.isDraft()) sources.add(sectionModel);
                } else {
                    sources.add(sectionModel);
                }
            }
        }
        return sources;
    }

    /**
     * History orders are always converted as not received, so their rows use expert titles.
     */
    public static ArrayList<HHConsListSectionModel> convertHistoryInner(ArrayList<HHConsulationModel> items) {
        ArrayList<HHConsListSectionModel> sources = Lists.newArrayList();
        sources.addAll(convertData(items, false));
        return sources;
    }

    /**
     * Unlike convertData, this keeps drafts for every account, returns bare view models without
     * section wrappers, and needs a non-null list.
     */
    public static List<HHConsListViewModel> convertLists2VMS(List<HHConsulationModel> models, boolean isReceived) {
        List<HHConsListViewModel> viewModels = new ArrayList<>();
        for (HHConsulationModel model : models) {
            viewModels.add(toViewModel(model, isReceived));
        }
        return viewModels;
    }

    /**
     * The request header appears only when responses also exist, while the response header always
     * precedes response rows. Example: 2 requests and 3 responses give header, 2 rows, header, 3
     * rows, 7 entries in all.
     */
    public static ArrayList<HHConsListSectionModel> convertInner(HHConsulationListModel model){
        ArrayList<HHConsListSectionModel> sources = Lists.newArrayList();
        if(model.requestOrderList != null && !model.requestOrderList.isEmpty()) {
            if (model.responseOrderList != null && !model.responseOrderList.isEmpty()) {
                sources.add(new HHConsListSectionModel(true, HHGroup.innerRequest, 0));
            }
            sources.addAll(convertData(model.requestOrderList, false));
        }

        if(model.responseOrderList != null && !model.responseOrderList.isEmpty()){
            sources.add(new HHConsListSectionModel(true, HHGroup.innerResponse, 0));
            sources.addAll(convertData(model.responseOrderList, true));
        }

        return sources;
    }


    /**
     * A later group gets a header only if something is already in sources, so the first non-empty
     * group usually shows without one. Example: no requests, 1 MDT order and 2 plain responses
     * give the MDT row without a header, then the response header and 2 rows, 4 entries.
     */
    public static ArrayList<HHConsListSectionModel> createData(HHConsulationListModel model){
        ArrayList<HHConsListSectionModel> sources = Lists.newArrayList();
        if(model.requestOrderList != null && !model.requestOrderList.isEmpty()) {
            // 远程会诊 -> 我的发起
            if (model.responseOrderList != null && !model.responseOrderList.isEmpty()) {
                sources.add(new HHConsListSectionModel(true, HHGroup.request, 0));
            }
            sources.addAll(convertData(model.requestOrderList, false));
        }

        if (model.responseOrderList != null) {
            ArrayList<HHConsulationModel> mdtList = Lists.newArrayList();
            ArrayList<HHConsulationModel> responseList = Lists.newArrayList();

            // 多学科->MDT  远程会诊->我的接收  会诊邀请
            for (HHConsulationModel item : model.responseOrderList) {
                // MDT orders and orders with an invite form one group and the rest another; both
                // are converted as received.
                if (item.isMdt() || item.haveInvite()) {
                    mdtList.add(item);
                } else {
                    responseList.add(item);
                }
            }

            if (!mdtList.isEmpty()) {
                if (!sources.isEmpty()) {
                    sources.add(new HHConsListSectionModel(true, HHGroup.mdt, 0));
                }
                sources.addAll(convertData(mdtList, true));
            }

            if (!responseList.isEmpty()) {
                if (!sources.isEmpty()) {
                    sources.add(new HHConsListSectionModel(true, HHGroup.response, 0));
                }
                sources.addAll(convertData(responseList, true));
            }
        }

        // 科内会诊  呼叫会诊
        if (model.deptOrderList != null && !model.deptOrderList.isEmpty()) {
            if (!sources.isEmpty()) {
                sources.add(new HHConsListSectionModel(true, HHGroup.dept, 0));
            }
            sources.addAll(convertData(model.deptOrderList, true));
        }

        return sources;
    }


    /**
     * Returns the first row whose orderId equals the event order's id; header entries have null
     * data and are skipped, and null means no match.
     */
    public static HHConsListSectionModel findSection(ArrayList<HHConsListSectionModel> sources, HHListEvent event) {
        for (HHConsListSectionModel source : sources) {
            if (source.data != null && TextUtils.equals(source.data.orderId, event.mModel.orderid)) {
                return source;
            }
        }
        return null;
    }

    /**
     * registeAccount runs before isRequest; orders the current doctor requested are rebuilt with
     * isFromDoctor false. Returns true only when an update inserts a new row; deletes and in-place
     * replacements return false.
     */
    public static boolean updateSection(ArrayList<HHConsListSectionModel> sources, HHListEvent event, Context context, HHGroup group) {
        HHSectionEntity section = findSection(sources, event);
        HHConsulationUtils.registeAccount(context);
        boolean isRequest = HHConsulationUtils.isRequest(context, event.mModel.doctorid);
        switch (event.mType) {
            case Del:
                if (section != null) {
                    // When only a header and this row remain, the list is cleared entirely, so a
                    // header does not remain without rows.
                    if (sources.size() <= 2 && sources.get(0).data == null) {
                        sources.clear();
                    } else {
                        sources.remove(section);
                    }
                }
                break;
            case Update:
                if (section != null) {
                    HHConsListViewModel viewModel = toSectionModel(event.mModel, !isRequest).data;
                    // A non-empty message on the old row is carried onto the rebuilt row,
                    // replacing what the event's order produced; messageColor is not carried over.
                    if (!TextUtils.isEmpty(((HHConsListViewModel) section.data).message)) {
                        viewModel.hasMessage = true;
                        viewModel.message = ((HHConsListViewModel) section.data).message;
                    }
                    section.data = viewModel;
                } else {
                    // Unknown orders go to the top: an empty list gets a header of the given group
                    // plus the row; otherwise a header is inserted at index 0 unless the first
                    // entry already has that group's title, and the row goes at index 1 right
                    // under it.
                    if (sources.isEmpty()) {
                        sources.add(new HHConsListSectionModel(true, group, 0));
                        sources.add(toSectionModel(event.mModel, !isRequest));
                    } else {
                        if (!TextUtils.equals(sources.get(0).title, group.getGroupTitle())){
                            sources.add(0, new HHConsListSectionModel(true, group, 0));
                        }
                        sources.add(1, toSectionModel(event.mModel, !isRequest));
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Inserted rows fall under the request group when no group is given.
     */
    public static boolean updateSection(ArrayList<HHConsListSectionModel> sources, HHListEvent event, Context context) {
        return updateSection(sources, event, context, HHGroup.request);
    }
}
