/*
 * Holds the display state of one message and, for locally created messages, their sending
 * lifecycle. Builders such as withNotice, withUpdate and withLinkNotice set type and content
 * together and return this, so the converter can return their result directly. Sending goes
 * through messageContent; resultListener records the outcome in netStatus and toggles
 * refreshSignal so bound views redraw. The span builders turn content into styled text with a
 * leading icon.
 */
package pacs.app.galmenix.com.message;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.qmuiteam.qmui.span.QMUIMarginImageSpan;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.reply.sender.HHMessageContent;

public class HHMessageViewModel {
    public String content;
    public String contentSound;
    public String avatarUrl;
    public String time;
    public HHMessageType type;
    public HHMessageStatus status;
    public boolean mine;
    public String doctorName;
    public boolean doctorSide;
    public HHMessageContent messageContent;
    /**
     * Defaults to success, so messages built from server records never look pending; only
     * createSendingViewModel and resend set sending.
     */
    public HHNetStatus netStatus = HHNetStatus.success;
    public boolean showUpdateTime;
    /**
     * Raw list whose elements the getters cast to HHCaseImageModel.
     */
    public ArrayList caseImages;
    public SpannableString feedbackText;

    public String getCoverUrl2(){
        // Returns the first image's cover URL, or null when the list is null or empty.
        return caseImages != null && !caseImages.isEmpty() ? ((HHCaseImageModel)caseImages.get(0)).getCoverUrl() : null;
    }

    public SpannableString createSpannableString(Context mContext) {
        // "[icon]" is six characters, so the span over 0 to 6 draws the drawable in place of
        // exactly that placeholder. If the drawable fails to load, the placeholder text stays
        // visible.
        final SpannableString sp = new SpannableString("[icon]" + HHStringUtils.formatHtml(content));
        Drawable timeDrawable = ContextCompat.getDrawable(mContext, R.drawable.hh_message_time_icon_video);
        if (timeDrawable != null) {
            timeDrawable.setBounds(0, 0, timeDrawable.getIntrinsicWidth(), timeDrawable.getIntrinsicHeight());

            QMUIMarginImageSpan timeIcon = new QMUIMarginImageSpan(timeDrawable, -100, 0, QMUIDisplayHelper.dp2px(mContext, 6));
            sp.setSpan(timeIcon, 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return sp;
    }

    public boolean isDicom(){
        return type == HHMessageType.dicom;
    }

    public boolean isVideo(){
        return caseImages != null && !caseImages.isEmpty() && ((HHCaseImageModel)caseImages.get(0)).isVideo();
    }

    public String titleTip;

    public String getCount(){
        // Reads caseImages.size(), so callers need caseImages to be set.
        return "共" + caseImages.size() + "张";
    }

    public boolean isImage(){
        return type == HHMessageType.image;
    }

    public boolean hasMultipleImages(){
        return caseImages != null && caseImages.size() > 1;
    }

    public boolean isUpdateStatus(){
        return status == HHMessageStatus.innerUpdate || status == HHMessageStatus.notifyUpdate;
    }

    public HHMessageViewModel withUpdate(String content){
        type = HHMessageType.update;
        this.content = content;
        return this;
    }

    public void markAsRevoked(){
        type = HHMessageType.notice;
        this.content = getRevokeText();
    }

    public final String getRevokeText(){
        // The user's own revoke text has two variants chosen by whether the status is supplement;
        // the other side's text quotes doctorName.
        if(mine){
            return status == HHMessageStatus.supplement ?
                    "你撤回了一条消息，请重新提交补充内容" :
                    "你撤回了一条消息，请重新回复";
        }else{
            return "“" + doctorName + "”撤销了一条消息";
        }
    }

    public HHMessageViewModel withLinkNotice(String notice){
        type = HHMessageType.linkNotice;
        content = notice;
        return this;
    }

    public HHMessageViewModel withDicomContent(String content){
        // Null or empty content keeps the dicom type; any text turns the message into a notice
        // carrying that text.
        if(TextUtils.isEmpty(content)){
            type = HHMessageType.dicom;
            return this;
        }
        return withNotice(content);
    }

    public final HHMessageViewModel withNotice(String notice){
        type = HHMessageType.notice;
        content = notice;
        return this;
    }

    /**
     * ObservableBoolean notifies only when its value changes, so flipping it on every result
     * guarantees one change event per result.
     */
    public ObservableBoolean refreshSignal = new ObservableBoolean();

    public void send() {
        // Without messageContent there is nothing to send and the call does nothing.
        if (messageContent != null) {
            messageContent.send(resultListener);
        }
    }

    public final HHDataControllerListener resultListener = new HHDataControllerListener() {
        @Override
        public void onResult(boolean success, String message) {
            // A failed send leaves fail, which error() reports; only success notifies the static
            // listener in HHMessageUtils.
            netStatus = success ? HHNetStatus.success : HHNetStatus.fail;
            if(success){
                HHMessageUtils.notifySendSuccess();
            }
            refreshSignal.set(!refreshSignal.get());
        }
    };

    public void resend() {
        if (messageContent != null) {
            // The listener does not resend by itself; it runs only when reSend invokes it. It then
            // marks the message as sending, refreshes the view, and sends again through the same
            // resultListener.
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                netStatus = HHNetStatus.sending;
                refreshSignal.set(!refreshSignal.get());
                messageContent.send(resultListener);
            };
            messageContent.reSend(listener);
        }
    }

    public boolean isSending(){
        return netStatus.sending();
    }

    public void buildFeedbackSpan(Context activity) {
        // Acts only for feedback status with non-empty content; in every other case feedbackText
        // stays null.
        if (status != HHMessageStatus.feedback) return;
        if (!TextUtils.isEmpty(content)) {
            // Three spaces are prepended and the span covers index 0 to 1, so the first space is
            // drawn as the icon and the other two leave a gap before the text.
            this.feedbackText = new SpannableString("   " + content);
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.hh_order_feedback_icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan iconSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                feedbackText.setSpan(iconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
