/*
 * Turns the fetched talk into the message list shown by HHDiscussAct and answers actions on it by
 * list position: opening media and copying text. A non-empty tip is put at index 0, so list
 * positions match the adapter's.
 */
package pacs.app.galmenix.com.consultation.mdt;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.mdt.data.HHMdtTalkModel;
import pacs.app.galmenix.com.media.player.HHPlayer;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageUtils;

class HHDiscussViewModel {
    public final ArrayList messages;
    public final Context context;

    public HHDiscussViewModel(Context context, HHMdtTalkModel data, String tips) {
        this.context = context;
        this.messages = HHMessageUtils.getMessageList(data.orderaskList, context);
        if (!TextUtils.isEmpty(tips)) {
            this.messages.add(0, HHMessageUtils.createNotify(tips));
        }
    }

    public void openImage(int position) {
        ArrayList<HHMessageMultiEntity> messageArray = this.messages;
        if (messageArray == null) {
            return;
        }
        HHMessageMultiEntity baseEntity = messageArray.get(position);
        //如果是单个视频消息，直接打开播放
        if (baseEntity.getModel().isVideo() && baseEntity.getModel().caseImages.size() == 1) {
            String imageId = ((HHCaseImageModel) baseEntity.getModel().caseImages.get(0)).imageurl;
            HHPlayer.forward2Play(this.context, imageId, "");
            return;
        }
        // Otherwise, all images of all image messages go to one browser, opened at the count of
        // images in image messages before position. E.g. with image messages at 0 holding 2 images
        // and at 2 holding 3, tapping 2 gives newPosition 2, the clicked message's first image.
        ArrayList<HHCaseImageModel> allMessageList = Lists.newArrayList();
        int newPosition = 0;
        for (HHMessageMultiEntity itemMessage : messageArray) {
            if (itemMessage.getModel() != null && itemMessage.getModel().isImage()) {
                int currentPosition = this.messages.indexOf(itemMessage);
                if (currentPosition < position) {
                    newPosition += itemMessage.getModel().caseImages.size();
                }
                allMessageList.addAll(itemMessage.getModel().caseImages);
            }
        }
        HHConsultationRoute.forwardImageBrowser(this.context, allMessageList, newPosition);
    }

    public void copyText(int position) {
        HHMessageMultiEntity entity = (HHMessageMultiEntity) this.messages.get(position);
        // Null or empty content leaves the clipboard unchanged.
        String text = entity.getModel().content;
        if (!TextUtils.isEmpty(text)) {
            HHAppUtils.copy(text, this.context);
        }
    }

    public int getMessageCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    public ArrayList getMessages() {
        return messages;
    }
}
