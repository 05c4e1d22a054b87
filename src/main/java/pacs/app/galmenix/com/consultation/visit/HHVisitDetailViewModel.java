/*
 * Visit detail view model that builds message items for the chat-style detail list: an update
 * notice, the doctor's own time and way texts, and a pay-success notice. It also starts the
 * confirm screen. Item types 10 and 17 tag notice and time entries in messageList, which
 * getPaySuccessList edits in place.
 */
package pacs.app.galmenix.com.consultation.visit;

import android.app.Activity;
import android.content.Intent;

import app.galmenix.com.hhsdk.account.HHAccount;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detail.HHVisitMenuControl;
import pacs.app.galmenix.com.consultation.model.HHConsulationDetailModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsDetailViewModel;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageType;
import pacs.app.galmenix.com.message.HHMessageViewModel;

public class HHVisitDetailViewModel extends HHConsDetailViewModel {

    public HHVisitDetailViewModel(Activity activity, HHConsulationDetailModel model) {
        super(activity, model);
    }

    public HHMessageViewModel createNotify() {
        HHMessageViewModel viewModel = new HHMessageViewModel();
        viewModel.type = HHMessageType.update;
        viewModel.content = activity.getString(R.string.hh_visit_confirm_notify);
        viewModel.showUpdateTime = false;
        return viewModel;
    }

    /**
     * Requires menuControl to be an HHVisitMenuControl; the cast throws otherwise.
     */
    public void confirmed () {
        ((HHVisitMenuControl)menuControl).setTime();
    }

    public void confirm() {
        Intent intent = new Intent(activity, HHConfirmAct.class);
        intent.putExtra("orderId", getOrderId());
        // 7777 is the visit confirm request code
        activity.startActivityForResult(intent, 7777);
    }

    /**
     * Shown as the current doctor's own text message with their avatar, the date filled into a
     * formatted string.
     */
    public HHMessageViewModel createTimeViewModel(String date) {
        HHMessageViewModel viewModel = new HHMessageViewModel();
        viewModel.mine = true;
        viewModel.type = HHMessageType.text;
        viewModel.avatarUrl = HHAccount.getInstance(activity).getmDoctorInfo().SqureUrl();
        viewModel.content = activity.getString(R.string.hh_visit_des, date);
        viewModel.showUpdateTime = false;
        return viewModel;
    }

    /**
     * Same shape as the time message, with the way filled into its own formatted string.
     */
    public HHMessageViewModel createWayiewModel(String way) {
        HHMessageViewModel viewModel = new HHMessageViewModel();
        viewModel.mine = true;
        viewModel.type = HHMessageType.text;
        viewModel.avatarUrl = HHAccount.getInstance(activity).getmDoctorInfo().SqureUrl();
        viewModel.content = activity.getString(R.string.hh_visit_way_des, way);
        viewModel.showUpdateTime = false;
        return viewModel;
    }

    /**
     * Mutates and returns the same messageList: at most one time item is removed, then the pay
     * notice is appended at the end.
     */
    public ArrayList<HHMessageMultiEntity> getPaySuccessList() {
        removeTimeItem();
        // 10 is the notice item type
        HHMessageMultiEntity entity = new HHMessageMultiEntity(10, createPaySuccessMessage());
        messageList.add(entity);
        return messageList;
    }

    /**
     * Only the first item of type 17 is removed.
     */
    public final void removeTimeItem() {
        HHMessageMultiEntity timeEntity = null;
        for(HHMessageMultiEntity entity : messageList) {
            // 17 is the time item type
            if(entity.getItemType() == 17) {
                timeEntity = entity;
                break;
            }
        }
        if(timeEntity != null) {
            messageList.remove(timeEntity);
        }
    }

    public final HHMessageViewModel createPaySuccessMessage() {
        HHMessageViewModel viewModel = new HHMessageViewModel();
        viewModel.type = HHMessageType.notice;
        viewModel.content = activity.getString(R.string.hh_message_pay_success);
        return viewModel;
    }
}
