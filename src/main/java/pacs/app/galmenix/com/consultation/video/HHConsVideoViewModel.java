/*
 * View model for a video consultation's agreed time. An order counts as having a time when
 * order.provideTime is over 1000. timeFixed records that once, at construction. formatTimeNotify
 * writes the new time into the order, so hasProvideTime can change while timeFixed stays as it
 * was. When a new time message is made, the edit-time link is first stripped from an earlier
 * message, so the edit link appears on the new message.
 */
package pacs.app.galmenix.com.consultation.video;

import android.app.Activity;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.utils.HHDateUtils;

import java.util.Date;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detail.HHDetailMenuFactory;
import pacs.app.galmenix.com.consultation.model.HHConsulationDetailModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsDetailViewModel;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageType;
import pacs.app.galmenix.com.message.HHMessageViewModel;
import pacs.app.galmenix.com.uikit.widget.HHNotifyView;

class HHConsVideoViewModel extends HHConsDetailViewModel {
    /**
     * Computed once in the constructor; later changes to provideTime do not update it.
     */
    public final boolean timeFixed;//时间是否固定

    public HHConsVideoViewModel(Activity activity, HHConsulationDetailModel detailModel) {
        super(activity , detailModel);
        timeFixed = hasProvideTime();
    }

    /**
     * 清除消息中的修改时间标记
     */
    public final void clearTimeEditTag() {
        // showUpdateTime is cleared on each message visited. The loop stops after the first one
        // whose content holds the link, so messages after it keep their flag.
        for (HHMessageMultiEntity entity : messageList) {
            if(entity.getModel() == null) continue;
            entity.getModel().showUpdateTime = false;
            String editTimeStr = " <font color=\"#1482F0\">   修改时间 </font>";
            if (!TextUtils.isEmpty(entity.getModel().content) && entity.getModel().content.contains(editTimeStr)) {
                int index = entity.getModel().content.indexOf(editTimeStr);
                // Content is cut where the link starts, which drops the link and anything after
                // it.
                entity.getModel().content = entity.getModel().content.substring(0, index);
                break;
            }
        }
    }

    public void initMenuControl() {
        menuControl = HHDetailMenuFactory.createControl(activity  , detailModel.order);
    }

    /**
     * 封装提示消息
     * @param date 确定的时间
     */
    public final String formatTimeNotify(final Date date) {
        clearTimeEditTag();
        // Read before provideTime is assigned below. The first time set uses the set-time text;
        // later ones use the edit-time text.
        boolean hasProvideTime = hasProvideTime();
        String content;
        if(hasProvideTime)
            content = activity.getString(R.string.hh_av_edit_time_notify_str, HHDateUtils.formatTime(date.getTime()));
        else
            content = activity.getString(R.string.hh_av_set_time_notify, HHDateUtils.formatTime(date.getTime()));
        detailModel.order.provideTime = date.getTime();
        return content;
    }

    /**
     * 是否已经有约定的时间
     */
    public final boolean hasProvideTime() {
        // Zero and other values up to 1000 all count as no time set.
        return detailModel.order.provideTime > 1000;
    }

    public boolean isTimeFixed() {
        return timeFixed;
    }

    /**
     * 返回时间提示信息
     */
    public HHNotifyView.HHNotifyViewModel createNotifyViewModel() {
        HHNotifyView.HHNotifyViewModel model = new HHNotifyView.HHNotifyViewModel();
        // The banner shows only while no time is set.
        model.show = !hasProvideTime();
        model.message = activity.getString(isRequest() ? R.string.hh_av_notify_doctor_time : R.string.hh_av_notify_expert_set_time);
        return model;
    }

    /**
     * 封装时间提示消息
     * @param date 确定的时间
     */
    public HHMessageViewModel createTimeNotifyMessage(Date date) {
        HHMessageViewModel timeModel = new HHMessageViewModel();
        timeModel.mine = true;
        timeModel.type = HHMessageType.notify_time;
        timeModel.avatarUrl = HHAccount.getInstance(activity).getmDoctorInfo().SqureUrl();
        // Uses the same HTML marker that clearTimeEditTag searches for, so a later time message
        // can strip it.
        timeModel.content = formatTimeNotify(date) + " <font color=\"#1482F0\">   修改时间 </font>";
        timeModel.showUpdateTime = true;
        return timeModel;
    }

    public String getVideoStatusText() {
        // The activity passes this to postOrderUpdate: null when the time was fixed, an empty
        // string otherwise.
        if(isTimeFixed()) {
            return null;
        }
        return "";
    }
}
