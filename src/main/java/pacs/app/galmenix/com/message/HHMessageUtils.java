/*
 * Turns server order-ask records into list items for a message view. convertOrderAsk builds one
 * HHMessageViewModel per record, convertEntity picks an integer item type for it, and the list
 * helpers chain these two steps and keep record order. Local items (a sending text, notices, team
 * members, an evaluate row) are built directly with fixed item types. A single static listener
 * slot carries send-success callbacks from view models to whichever party registered last.
 */
package pacs.app.galmenix.com.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.galmenix.com.hhsdk.account.HHAccount;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHOrderAskModel;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.uikit.HHGravityCompoundDrawable;

public class HHMessageUtils {
    /**
     * The slot is static and holds one listener, so registering again replaces the earlier one.
     */
    public static void registeBindListener(HHMessageBindActListener listener){
        bindActListener = listener;
    }

    public static void unRegister(){
        bindActListener = null;
    }

    public static HHMessageBindActListener bindActListener;
    /**
     * Does nothing when no listener is registered; HHMessageViewModel's resultListener calls this
     * only after a successful send.
     */
    public static void notifySendSuccess(){
        if(bindActListener != null){
            bindActListener.onSendSuccess();
        }
    }

    public static ArrayList<HHMessageMultiEntity> getMessageList(HHConsulationModel model, Context context){
        ArrayList<HHOrderAskModel> list = model.orderaskList;
        // The flag comes from the consultation's doctorid, and every converted message gets the
        // same flag.
        boolean doctorSide = isRequest(context, model.doctorid);
        ArrayList<HHMessageViewModel> messageViewModels = convertOrderAskList(list, doctorSide, context);
        return convertEntities(messageViewModels);
    }

    public static ArrayList<HHMessageMultiEntity> getMessageList(ArrayList<HHOrderAskModel> list, Context context){
        // This overload has no consultation to check, so every message is converted with
        // doctorSide false.
        boolean doctorSide = false;
        ArrayList<HHMessageViewModel> messageViewModels = convertOrderAskList(list, doctorSide, context);
        return convertEntities(messageViewModels);
    }

    public static ArrayList<HHMessageMultiEntity> convertEntities(ArrayList<HHMessageViewModel> models){
        ArrayList<HHMessageMultiEntity> entities = Lists.newArrayList();
        for (HHMessageViewModel model :
                models) {
            entities.add(convertEntity(model));
        }
        return entities;
    }

    /**
     * Builds one view model from a record. Special records return early; otherwise content is
     * filled in stages, and later stages can overwrite type and content.
     */
    public static HHMessageViewModel convertOrderAsk(HHOrderAskModel askModel, boolean doctorSide, Context context){
        HHMessageViewModel model = new HHMessageViewModel();
        model.status = HHMessageStatus.convert(askModel.status);
        model.doctorName = askModel.doctor.name;
        model.doctorSide = doctorSide;
        // status, doctorName and mine must be set before the revoke branch, because getRevokeText
        // reads all three.
        model.mine = HHAccount.isLoginDoctor(askModel.doctor.doctorid);
        // The early returns are checked in this order and skip time, avatar and the feedback span.
        // For example, a revoked record with status code 206 still becomes the revoke notice, not
        // a plain notice.
        if(askModel.redoComments()){
            model.markAsRevoked();
            return model;
        }else if(model.status == HHMessageStatus.notice){
            return model.withNotice(askModel.comments);
        }else if(model.isUpdateStatus()){
            return model.withUpdate(askModel.comments);
        }else if(askModel.isImmund()){
            return model.withLinkNotice("本平台提供上述免疫组化的支持服务，如有需要，<br>请<font color ='#1482F0'>点击此处</font></br>查看相关费用并支付");
        }
        model.time = HHConsulationUtils.formatData("MM-dd HH:mm", askModel.createtime);
        model.avatarUrl = askModel.avatorUrl();
        // Each later match overwrites type. A record with comments, a voice clip and images ends
        // up as image, with content still holding the comments.
        if(askModel.comments != null){
            model.content = askModel.comments;
            model.type = HHMessageType.text;

        }
        if(askModel.haveVoice()){
            model.contentSound = askModel.contentSound;
            model.type = HHMessageType.voice;
        }
        if(askModel.haveImage()){
            model.caseImages = askModel.caseImageList;
            model.type = HHMessageType.image;
        }
        // Runs before the dicom and contentType branches, so it sees the comments as they stand;
        // it does nothing unless the status is feedback.
        model.buildFeedbackSpan(context);
        // A dicom record with empty comments keeps the dicom type (item 2 or 5). Otherwise its
        // comments are shown as a notice, item 7.
        if(askModel.isDicom()){
            return model.withDicomContent(askModel.comments);
        }
        if (TextUtils.equals(askModel.contentType, "videotime")) {
            model.type = HHMessageType.notify_time;
            // The coloured suffix is added only to the user's own message, but showUpdateTime is
            // copied for either side.
            if (askModel.showUpdateProvideTime && model.mine) {
                model.content = model.content + " <font color=\"#1482F0\">   修改时间 </font>";
            }
            model.showUpdateTime = askModel.showUpdateProvideTime;
        }

        if (TextUtils.equals(askModel.contentType, "videofinish")) {
            model.type = HHMessageType.notify_end_time;
        }
        if (TextUtils.equals(askModel.contentType, "pay")) {
            model.type = HHMessageType.pay;
        }
        if (TextUtils.equals(askModel.contentType, "file")) {
            model.type = HHMessageType.file;
            // File items show commentsExtends in place of comments.
            model.content = askModel.commentsExtends;
        }
        // A record with no comments, voice, images or recognised contentType becomes a notice,
        // item type 7.
        if(model.type == null){
            model.type = HHMessageType.notice;
        }
        return model;
    }

    /**
     * The argument is an item type from convertEntity: 15 and 16 are the other side's and own
     * end-time items. 0, 13, 14 and every other value get the video icon.
     */
    public static int getNotifyTimeIconRes(int type) {
        switch (type) {
            case 0:
                return R.drawable.hh_message_time_icon_video;
            case 15:
                return R.drawable.hh_message_time_icon_end;
            case 16:
                return R.drawable.hh_message_time_icon_end_right;
            default:
                return R.drawable.hh_message_time_icon_video;
        }
    }

    public static Drawable getNotifyTimeIcon(Context context, int type) {
        Drawable icon = ContextCompat.getDrawable(context, getNotifyTimeIconRes(type));
        HHGravityCompoundDrawable drawable = new HHGravityCompoundDrawable(icon);
        // The icon and its wrapper both get the icon's intrinsic width and height as bounds.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        drawable.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return drawable;
    }

    public static ArrayList<HHMessageViewModel> convertOrderAskList(ArrayList<HHOrderAskModel> askModels, boolean doctorSide, Context context){
        ArrayList<HHMessageViewModel> models = Lists.newArrayList();
        for(HHOrderAskModel askModel : askModels){
            models.add(convertOrderAsk(askModel, doctorSide, context));
        }
        return models;
    }

    // Maps a message to its list item type; "mine" selects the right-side layout where there is one.
    public static HHMessageMultiEntity convertEntity(HHMessageViewModel model){
        int type;
        if(model.type == null){
            type = 8;
        }else {
            switch (model.type){
                case text:
                    type = model.mine ?
                            6 :
                            1;
                    break;
                case voice:
                    type = model.mine ?
                            4 :
                            3;
                    break;
                // dicom shares the image item types, so imageType() is also true for dicom items.
                case dicom:
                case image:
                    type = model.mine ?
                            2 :
                            5;
                    break;
                case readLine:
                    type = 8;
                    break;
                case askType:
                    type = 9;
                    break;
                case notice:
                    type = 7;
                    break;
                case update:
                    type = 10;
                    break;
                case evaluate:
                    type = 11;
                    break;
                case linkNotice:
                    type = 12;
                    break;
                case notify_time:
                    type = model.mine ?
                            14 :
                            13;
                    break;
                case notify_end_time:
                    type = model.mine ?
                            16 :
                            15;
                    break;

                case pay:
                    type = 17;
                    break;
                case file:
                    type = model.mine ?
                            19 :
                            18;
                    break;
                default:
                    type = 7;
                    break;
            }
        }
        return new HHMessageMultiEntity(type, model);
    }

    /**
     * The result is a text message with mine set to true, so it maps to item type 6.
     */
    public static HHMessageMultiEntity createLocalEntity(Context context, String content){
        HHMessageViewModel model = createSendingViewModel(context, content);
        return convertEntity(model);
    }

    public static HHMessageViewModel createSendingViewModel(Context context, String content){
        HHMessageViewModel model = new HHMessageViewModel();
        model.content = content;
        model.mine = true;
        // The avatar comes from the logged-in account. netStatus starts as sending, so the item
        // shows as pending until a send result arrives.
        model.avatarUrl = HHAccount.getInstance(context).getmDoctorInfo().SqureUrl();
        model.type = HHMessageType.text;
        model.netStatus = HHNetStatus.sending;
        return model;
    }

    public static HHMessageMultiEntity createNotify(String msg){
        HHMessageViewModel model = new HHMessageViewModel();
        model.type = HHMessageType.notice;
        model.content = msg;
        // Uses 7 directly, the same item type convertEntity gives a notice.
        return new HHMessageMultiEntity(7, model);
    }

    public static HHMessageMultiEntity createMdtUsers(String users){
        HHMessageViewModel model = new HHMessageViewModel();
        model.content = "团队成员还包括" + users;
        model.type = HHMessageType.notice;
        return new HHMessageMultiEntity(7, model);
    }

    /**
     * The argument is stored as the entity's weight; no view model is created.
     */
    public static HHMessageMultiEntity createEvaluate(float type){
        return new HHMessageMultiEntity(11, type);
    }

    public static boolean isRequest(Context context, String doctorId){
        return HHConsulationUtils.isRequest(context, doctorId);
    }
}
