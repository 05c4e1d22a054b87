/*
 * Backs the consultation detail screen. It holds the activity and the loaded detail model, builds
 * a message list, header entities and a menu control from them in the constructor, and answers the
 * screen's questions about role, state, menus and notices. Click handlers look up entries in the
 * same message and header lists by position and pass the result to HHConsultationRoute, the
 * player, the PDF reader or a dialog. dataSource is built first in the constructor because
 * getMdtMemberIds reads it when the MDT entry is added.
 */
package pacs.app.galmenix.com.consultation.viewModel;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.google.common.collect.Collections2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.detail.HHConsDetailDataSource;
import pacs.app.galmenix.com.consultation.detail.HHConsDetailMenuControl;
import pacs.app.galmenix.com.consultation.detail.HHDetailMenuFactory;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderImageModel;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderMultiEntity;
import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuViewModel;
import pacs.app.galmenix.com.consultation.detail.widget.pdf.PdfListActivity;
import pacs.app.galmenix.com.consultation.model.HHConsulationDetailModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHDicomInfoModel;
import pacs.app.galmenix.com.consultation.model.HHFileModel;
import pacs.app.galmenix.com.consultation.model.HHOrderServiceModel;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.media.player.HHPlayer;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageUtils;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewModel;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;
import pacs.app.galmenix.com.qr.HHQrUtils;
import pacs.app.galmenix.com.qr.HHScanParam;
import pacs.app.galmenix.com.uikit.widget.HHNotifyView;

public class HHConsDetailViewModel {
    public Activity activity;
    public HHConsulationDetailModel detailModel;
    public ArrayList<HHMessageMultiEntity> messageList;
    /**
     * Raw list from dataSource.convertEntity; findHeaderEntity casts every element to
     * HHConsHeaderMultiEntity, so it must hold only that type.
     */
    public ArrayList headerList;
    public final HHConsDetailDataSource dataSource;
    public HHConsDetailMenuControl menuControl;
    public boolean paid;

    public HHConsDetailViewModel(Activity activity, HHConsulationDetailModel detailModel) {
        this.activity = activity;
        this.detailModel = detailModel;
        this.dataSource = new HHConsDetailDataSource(activity, detailModel.order);
        this.messageList = HHMessageUtils.getMessageList(detailModel.order, activity);
        // The MDT member entry is inserted at index 0 so it comes before every order message; its
        // ids are filtered against the signed-in doctor.
        if (isExpertMdt()) {
            messageList.add(0, HHMessageUtils.createMdtUsers(getMdtMemberIds()));
        }
        // The evaluate entry is appended after all messages, and only for finished orders that are
        // neither expert MDT nor invite services.
        if (needEvaluate()) {
            addEvaluateMessage();
        }
        this.headerList = dataSource.convertEntity();
        this.menuControl = HHDetailMenuFactory.createControl(activity, detailModel.order);
    }

    public String getOrderId() {
        // Null when there is no detail model or order, so the route calls that use it receive null
        // in that case.
        return hasOrder() ? detailModel.order.orderid : null;
    }

    public void acceptSuccess(){
        this.menuControl.updateState(HHConsulationState.ACCEPTED);
    }

    public void paySuccess(){
        if(menuControl != null) menuControl.paySuccess = true;
    }

    public HHConsulationDetailModel getDetailData(){
        return detailModel;
    }

    public void receipt() {
        HHConsultationRoute.receipt(activity, getOrderId());
    }

    public void reSubmit(String reason) {
        HHOrderServiceModel model = detailModel.order.orderService;
        HHConsultationRoute.reSubmit(activity, getOrderId(),
                model.deptId, model.subDeptId, reason);
    }

    /**
     * 溅射出不同的菜单
     * */
    public ArrayList<HHDetailMenuViewModel> getBottomMenus() {
        HHConsulationModel order = detailModel.order;
        // Checks run in priority order: a same-department order seen by the non-requesting side
        // comes first, then the expert MDT menu, and only otherwise the general menu built from
        // orderMessage.
        if(order.isSameDept() && !isRequest()){
            return menuControl.expertSameDept(getDetailData().order.orderMessage.replyShowNeedMoreButton);
        }
        if(isExpertMdt()) {
            return menuControl.expertMenuForMDT(order.orderMessage);
        }
        return menuControl.getBottomMenus(order.orderMessage);
    }

    /**
     * 加号菜单
     * */
    public ArrayList<HHFuncViewModel> getKeyboardFuncs() {
        HHConsulationModel order = detailModel.order;
        return menuControl.getFuncDetail(order.orderMessage, order.provideType);
    }

    /**
     * 下部按钮
     * */
    public HHReplyType getReplyType() {
        return menuControl.getReplyType(isExpertMdt());
    }

    public void updateStar(float star){
        // Stored as text and parsed back by getFeedbackStar: 4.5f becomes "4.5" and reads again as
        // 4.5f, which makes isEva true because it is above zero.
        this.detailModel.feedbackStar = String.valueOf(star);
    }

    public boolean isEva(){
        return getFeedbackStar() > 0f;
    }

    public boolean needQRScan() {
        return HHConsulationUtils.isResponse(detailModel.order.expertid);
    }


    public boolean needAlertRefuse() {
        String type = detailModel.order.orderService.provideType;
        // A missing type gives true; otherwise false only for "feidao" or "video". For example,
        // "video" gives false and any other non-empty type gives true.
        if (TextUtils.isEmpty(type)) return true;
        return !type.equals("feidao") && !type.equals("video");
    }

    public final String getMdtMemberIds() {
        String meIds = HHAccount.getInstance(activity).getmDoctorInfo().doctorid;
        return dataSource.mdtMemersFilter(meIds);
    }

    public boolean needNurse() {
        return HHConsulationUtils.haveNurse(activity) && !isPatientSelf();
    }

    public boolean isRequest() {
        return HHConsulationUtils.isRequest(activity, detailModel.order.doctorid);
    }

    /**
     * Reads the patient image field as JSON for HHDicomInfoModel. An empty field, a null parse
     * result or any exception while parsing all return true, so false can only come from a parsed
     * model's isSelf.
     */
    public final boolean isPatientSelf() {
        String progileImgStr = detailModel.order.patient.patientimage;
        if(TextUtils.isEmpty(progileImgStr)) return true;
        Gson gson = new Gson();
        try{
            HHDicomInfoModel model = gson.fromJson(progileImgStr, HHDicomInfoModel.class);
            if(model != null) return model.isSelf();
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    public boolean needEvaluate() {
        // Checks run in order: the state must be FINISHED, then expert MDT viewers are excluded,
        // then invite services. A finished non-MDT order that is not an invite returns true.
        if (detailModel.order.state != HHConsulationState.FINISHED.getCode())
            return false;
        if(isExpertMdt()) return false;
        return !detailModel.order.orderService.isInvite();
    }

    public final void addEvaluateMessage() {
        messageList.add(HHMessageUtils.createEvaluate(getFeedbackStar()));
    }

    public final float getFeedbackStar() {
        // An empty value reads as 0; a non-numeric value makes Float.parseFloat throw
        // NumberFormatException, which is not caught here.
        return TextUtils.isEmpty(detailModel.feedbackStar) ? 0f :
                Float.parseFloat(detailModel.feedbackStar);
    }

    public boolean haveEvaInList() {
        // Looks for any entity of item type 11; each element is cast, so the list must hold only
        // HHMessageMultiEntity.
        for (Object obj : messageList) {
            HHMessageMultiEntity entity = (HHMessageMultiEntity) obj;
            if (entity.getItemType() == 11)
                return true;
        }
        return false;
    }

    /**
     * 输入框前的view是否显示
     * */
    public boolean needMessageKeyboard(){
        return menuControl.showKeyBoard();
    }

    public void copyText(int position) {
        // position indexes messageList directly, so it must lie in 0..size-1, or get throws
        // IndexOutOfBoundsException.
        HHMessageMultiEntity model = messageList.get(position);
        String content = model.getModel().content;
        if (!TextUtils.isEmpty(content))
            HHAppUtils.copy(content, activity);
    }

    public void clickMessageImage(int position) {
        HHMessageMultiEntity model = messageList.get(position);
        // A dicom message opens the viewer for the whole order, and a video message with exactly
        // one case image plays that image's URL. Any other message opens the image browser.
        if (model.getModel().isDicom()) {
            HHConsultationRoute.forward2Dicom(activity, getOrderId());
            return;
        }
        if (model.getModel().isVideo() && model.getModel().caseImages.size() == 1){
            String url = ((HHCaseImageModel) model.getModel().caseImages.get(0)).imageurl;
            HHPlayer.forward2Play(activity, url, "");
            return;
        }
        // Joins the case images of every image message into one list. The start index counts the
        // images of image messages before position: if messages 0 and 2 hold 3 and 2 images and
        // position is 2, the list has 5 entries and the browser starts at 3.
        ArrayList<HHCaseImageModel> list = new ArrayList<>();
        int index = 0;
        for (HHMessageMultiEntity ent : messageList) {
            if (ent.getModel() != null && ent.getModel().isImage()) {
                if(messageList.indexOf(ent) < position) index += ent.getModel().caseImages.size();
                list.addAll(ent.getModel().caseImages);
            }
        }
        HHConsultationRoute.forwardImageBrowser(activity, list, index);
    }

    public void forward2ImmundPay() {
        HHConsultationRoute.forward2ImmundPay(activity, getOrderId());
    }

    public boolean addSupForImm() {
        // Only the value 1 counts; 0 or any other value gives false.
        return detailModel.order.orderMessage.showImmuno == 1;
    }

    public void changeExpert() {
        HHConsultationRoute.changeExpert(activity, getOrderId(),
                detailModel.order.provideType);
    }

    public void closeAsk(DialogInterface.OnClickListener listener) {
        // The caller's listener runs only on OK. Cancel has a null listener, so that button just
        // dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_close_ask_notify)
                .setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_ok, listener)
                .show();
    }

    public boolean isReject() {
        return detailModel != null && detailModel.order != null
                && detailModel.order.state == HHConsulationState.REJECTED.getCode();
    }

    public boolean normalMDT() {
        return detailModel.order.isMdt() && detailModel.order.normalOrder();
    }

    public void meterBrowser() {
        ArrayList<HHCaseImageModel> meters = dataSource.getMeterContent();
        HHConsultationRoute.meterBrowser(activity, meters, dataSource.isWebDicom());
    }

    public void hisBrowser(int position) {
        ArrayList his = getDetailData().order.patient.caseImageList;
        HHConsultationRoute.webBrowser(activity, his, position, false);
    }

    public void addDicom(DialogInterface.OnClickListener listener) {
        // Doctors with a nurse go straight to adding the dicom; everyone else gets a confirm
        // dialog, and the caller's listener handles OK.
        if(HHAccount.getInstance(activity).getmDoctorInfo().haveNurse()) {
            HHConsultationRoute.addDicom(activity, getOrderId());
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_add_dicom_alert_notify)
                .setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_ok, listener)
                .show();
    }

    public boolean needRefreshWhenDiscuss() {
        String newMessage = "新消息";
        // True only when the status tip exactly equals this fixed text; a null tip gives false.
        return TextUtils.equals(detailModel.order.orderStatusTips, newMessage);
    }

    public int scrollPosition() {
        // A non-empty list gives size + 1, so 5 messages give 6; an empty list gives 0.
        return messageList.isEmpty() ? 0 : messageList.size() + 1;
    }

    public boolean isFamilyOrder() {
        // Needs both the order's own family flag and an orderType of FAMILY_DOCTOR. equals is
        // called on orderType, so a null orderType throws.
        return hasOrder() && detailModel.order.isFamilyOrder() && isFamilyOrderType();
    }

    public boolean isFamilyOrderType() {
        return hasOrder() && detailModel.order.orderType
                .equals("FAMILY_DOCTOR");
    }

    public void discuss() {
        String ids = getMdtMemberIds();
        HHConsultationRoute.discuss(activity, getOrderId(), ids);
    }

    public void sameDeptRepySuccess() {
        menuControl.updateState(HHConsulationState.FINISHED);
    }

    public void inviteSuccess() {
        menuControl.haveInvite = true;
    }

    public boolean needShowInvitedMsg() {
        // A missing model or order gives false. Otherwise the service must be an invite and both
        // the message text and its color must be non-empty.
        if (detailModel == null || detailModel.order == null) return false;
        HHOrderServiceModel serviceModel = detailModel.order.orderService;
        return serviceModel.isInvite() && !TextUtils.isEmpty(detailModel.order.orderMessage.msg)
                && !TextUtils.isEmpty(detailModel.order.orderMessage.color);
    }

    public HHNotifyView.HHNotifyViewModel getInvitedMsg() {
        HHNotifyView.HHNotifyViewModel model = new HHNotifyView.HHNotifyViewModel();
        // Always marked shown and has no click listener; needShowInvitedMsg decides beforehand
        // whether it is used.
        model.show = true;
        model.message = detailModel.order.orderMessage.msg;
        return model;
    }

    public boolean isVideo() {
        return detailModel.order.orderService.provideType.equals("video");
    }

    public HHNotifyView.HHNotifyViewModel getNotifyDicom() {
        HHNotifyView.HHNotifyViewModel model = new HHNotifyView.HHNotifyViewModel();
        // Shown only when the order asks for the dicom notice and the viewer is the requester. The
        // text is chosen by needNurse whether or not it is shown.
        model.show = detailModel.order.needNotifyDicom() && isRequest();
        if (needNurse()) {
            model.message = activity.getString(R.string.hh_notify_dicom_kaopianyuan);
        } else {
            model.message = activity.getString(R.string.hh_notify_dicom);
        }
        return model;
    }

    public HHNotifyView.HHNotifyViewModel getNotifyBingli() {
        HHNotifyView.HHNotifyViewModel model = new HHNotifyView.HHNotifyViewModel();
        // Shown while the case record is not submitted; a click only opens the address dialog from
        // showTipAddress.
        model.show = !detailModel.order.submitBingli;
        model.message = activity.getString(R.string.hh_notify_bingli);
        model.clickListener = (View v) -> onBingliClick(v);
        return model;
    }

    public final void onBingliClick(View v) {
        showTipAddress();
    }

    public boolean isFinished() {
        // A missing model or order counts as finished, as do the FINISHED and CONFIRM states.
        return detailModel == null || detailModel.order == null
                || detailModel.order.state == HHConsulationState.FINISHED.getCode()
                || detailModel.order.state == HHConsulationState.CONFIRM.code;
    }

    public ArrayList<HHMessageMultiEntity> getmMessageList() {
        return messageList;
    }

    public boolean isExpert() {
        // The expert side is simply the non-requesting side, as decided from the order's doctor
        // id.
        return !isRequest();
    }

    public boolean isExpertMdt() {
        HHConsulationModel order = detailModel.order;
        return order.isMdt() && isExpert();
    }

    public void printOrder() {
        HHQrUtils.openQr(activity, createPrintParam());
    }

    public final void showTipAddress() {
        String address = dataSource.getTipAddress();
        // When the address is empty nothing is shown at all.
        if (!TextUtils.isEmpty(address)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.hh_bingli_address_tips)
                    .setMessage(address)
                    .setNegativeButton(R.string.hh_i_known, null)
                    .show();
        }
    }

    public final HHScanParam createPrintParam() {
        // Differs from getPCReplyParam only in title, notice text and scan type; the order id is
        // null when there is no order.
        HHScanParam param = new HHScanParam();
        param.mTitle = activity.getString(R.string.hh_print_title);
        param.mOderId = getOrderId();
        param.mNotifyStr = activity.getString(R.string.hh_print_notify);
        param.mType = HHScanParam.HHScanType.print;
        return param;
    }

    public HHScanParam getPCReplyParam() {
        HHScanParam param = new HHScanParam();
        param.mTitle = activity.getString(R.string.hh_pc_reply_title);
        param.mOderId = getOrderId();
        param.mNotifyStr = activity.getString(R.string.hh_pc_scan_notify);
        param.mType = HHScanParam.HHScanType.pcReply;
        return param;
    }

    public long getPatientUuid() {
        // 0 stands for no patient when there is no order.
        return hasOrder() ? detailModel.order.getPatientUuid() : 0L;
    }

    public void clickGroup(int position) {
        // position indexes all images of the header entity, PDFs included. A PDF opens the PDF
        // list. Otherwise only NORMAl entries are browsed, and position is shifted down by the
        // non-NORMAl entries before it: types [PDF, NORMAl, PDF, NORMAl] with position 3 give
        // pdfCount 2 and nextPosition 1.
        HHConsHeaderMultiEntity entity = findHeaderEntity();
        if (entity == null || entity.model() == null) return;
        ArrayList<HHConsHeaderImageModel> images = entity.model().images;
        if (position >= images.size()) return;
        HHConsHeaderImageModel model = images.get(position);
        if (model == null) return;
        if (model.mType == HHConsHeaderImageModel.HHHeaderImageType.PDF) {
            PdfListActivity.Companion.forwardPdfList(activity, model.mImages);
        } else {
            Collection<HHConsHeaderImageModel> danyuans = Collections2.filter(images,
                    (HHConsHeaderImageModel item) ->
                            (item.mType == HHConsHeaderImageModel.HHHeaderImageType.NORMAl));
            int pdfCount = 0;
            for (int i = 0; i < position; i++) {
                if (images.get(i).mType != HHConsHeaderImageModel.HHHeaderImageType.NORMAl) pdfCount++;
            }
            int nextPosition = position - pdfCount;
            if (danyuans != null) {
                // Collections2.filter returns a live filtered view; copying it into an ArrayList
                // gives browseHeaderImages a list it can index.
                ArrayList<HHConsHeaderImageModel> cloneDanyuans = new ArrayList<>(danyuans);
                browseHeaderImages(cloneDanyuans, nextPosition);
            }
        }
    }

    public final void browseHeaderImages(ArrayList<HHConsHeaderImageModel> list, int index) {
        // Joins mImages of every entry whose isImages is true. The start position counts the
        // images in such entries before index: entries holding 2, 3 and 1 images with index 2 give
        // position 5 in a list of 6. Entries that fail isImages add nothing, even before index.
        int position = 0;
        ArrayList<HHCaseImageModel> streams = new ArrayList<>();
        for (HHConsHeaderImageModel model : list) {
            if (model.isImages()) {
                if(list.indexOf(model) < index) position += model.mImages.size();
                streams.addAll(model.mImages);
            }
        }
        HHConsultationRoute.forwardImageBrowser(activity, streams, position);
    }

    public void clickPdfFile(int index) {
        // Does nothing when the message has no case images. Otherwise it opens the first case
        // image's URL as a PDF, titled from the message content parsed as HHFileModel JSON, or
        // with no title when that parse returns null.
        HHMessageMultiEntity entity = messageList.get(index);
        List<HHCaseImageModel> list = entity.getModel().caseImages;
        if (list != null && !list.isEmpty()) {
            Gson g = new Gson();
            Type type = new TypeToken<HHFileModel>(){}.getType();
            HHFileModel file = g.fromJson(entity.getModel().content, type);
            HHPdfReader.Companion.read(activity, list.get(0).imageurl,
                    file != null ? file.getName() : null);
        }
    }

    public final boolean hasOrder() {
        return detailModel != null && detailModel.order != null;
    }

    public final HHConsHeaderMultiEntity findHeaderEntity() {
        // Returns the first header entity of item type 2, or null if there is none; clickGroup
        // returns early on null.
        for (Object obj : headerList) {
            HHConsHeaderMultiEntity entity = (HHConsHeaderMultiEntity) obj;
            if (entity.itemType() == 2) return entity;
        }
        return null;
    }

}
