/*
 * Holds one outgoing consultation reply (text, a voice recording or case images) and carries it
 * from composition to a network request. Callers fill the content through the setters or
 * setImagePaths, can show it at once with creatLocalViewModel, and then call send. Text, and
 * images that already have storage keys, are sent immediately. Voice and unkeyed images are
 * uploaded first, and the request is fired from the uploader callback once their keys are filled
 * in. The listener given to send is kept in a field, so upload failures and the delayed request
 * report to it.
 */
package pacs.app.galmenix.com.consultation.reply.sender;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.media.HHUploadListener;
import pacs.app.galmenix.com.media.HHUploadResponse;
import pacs.app.galmenix.com.media.HHUploader;
import pacs.app.galmenix.com.media.image.HHImageCompress;
import pacs.app.galmenix.com.message.HHMessageType;
import pacs.app.galmenix.com.message.HHMessageViewModel;
import pacs.app.galmenix.com.message.HHNetStatus;

public abstract class HHMessageContent {

    public Context context;
    public String orderId;

    /**
     * Holds HHCaseImageModel items, cast on every read. It stays null until setmImagelist or
     * setImageUrls runs.
     */
    public ArrayList imageList;
    public String voiceUrl;
    public String text;
    /**
     * Set by HHMessageFactory and passed to getConfig whenever the request is built, including
     * from upload callbacks.
     */
    public HHReplyType replyType;

    public HHUploader uploader;
    public HHImageCompress imageCompressor;

    public HHDataControllerListener listener;
    /**
     * Storage key of the uploaded voice file. This key, not voiceUrl, goes into the body as
     * contentSound.
     */
    public String soundKey;

    public HHMessageContent(Context context, String orderId) {
        this.orderId = orderId;
        this.context = context;
    }

    public interface OnMessageContent {
        void onError(String message);

        void onSuccess();
    }

    /**
     * These static bridges let the anonymous upload and compression listeners reach this instance.
     */
    public static HHDataControllerListener getListener(HHMessageContent t) {
        return t.listener;
    }

    public static void applyImageUrls(HHMessageContent t, ArrayList arrayList) {
        t.setImageUrls(arrayList);
    }

    public static void handleUploadResponse(HHMessageContent t, HHUploadResponse response) {
        t.onUploadResponse(response);
    }

    /**
     * Builds the local bubble shown while sending: it is marked as mine, has status sending and
     * links back to this content. The avatar comes from the signed-in doctor's info.
     */
    public HHMessageViewModel creatLocalViewModel() {
        HHMessageViewModel model = new HHMessageViewModel();
        model.content = text;
        model.contentSound = voiceUrl;
        model.caseImages = imageList;

        model.titleTip = orderId;

        model.mine = true;
        model.avatarUrl = HHAccount.getInstance(context).getmDoctorInfo().SqureUrl();
        model.type = getMessageType();
        model.netStatus = HHNetStatus.sending;
        model.messageContent = this;

        return model;
    }

    public abstract HHRequestConfig getConfig(HHReplyType type);

    /**
     * An empty list counts as uploaded. imageList must be non-null, so send only calls this when
     * the message is an image type.
     */
    public final boolean allImagesUploaded() {
        for (Object item : imageList) {
            HHCaseImageModel model = (HHCaseImageModel) item;
            if (TextUtils.isEmpty(model.s3key)) return false;
        }
        return true;
    }

    /**
     * Creates the uploader once with a single listener, and later calls reuse it. Success routes
     * to onUploadResponse; failure passes false and the error code to the listener given to send.
     */
    public final HHUploader getUploader() {
        if (uploader == null) {
            uploader = new HHUploader();
            uploader.addListener(new HHUploadListener() {
                @Override
                public void onProgress(int progress, String fileName) {

                }

                @Override
                public void onSuccess(HHUploadResponse response) {
                    handleUploadResponse(HHMessageContent.this, response);
                }

                @Override
                public void onFail(String code, String message) {
                    getListener(HHMessageContent.this).onResult(false, code);
                }
            });
        }
        return uploader;
    }

    /**
     * Wraps each path in a new model, with both image fields set to the path and no s3key, so the
     * new list counts as not uploaded. It replaces any earlier list.
     */
    public final void setImageUrls(ArrayList paths) {
        ArrayList<HHCaseImageModel> models = new ArrayList<>();
        for (Object item : paths) {
            String path = (String) item;
            HHCaseImageModel model = new HHCaseImageModel();
            model.smallImage = path;
            model.imageurl = path;
            models.add(model);
        }
        setmImagelist(models);
    }

    public final HHImageCompress getImageCompressor() {
        if (imageCompressor == null) {
            imageCompressor = new HHImageCompress(context);
        }
        return imageCompressor;
    }

    /**
     * Every body starts with actionSource, orderId and status. Comments, contentSound and
     * caseImageList are added only when non-empty. The builder is returned unbuilt so subclasses
     * can append keys, but they must not repeat these keys, because build rejects duplicates.
     */
    public ImmutableMap.Builder<String, Object> getBaseBuilder(int status) {
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.<String, Object>builder().put("actionSource", HHConfig.actionSource)
                .put("orderId", orderId)
                .put("status", status);
        if (!TextUtils.isEmpty(text)) builder.put("comments", text);

        if (!TextUtils.isEmpty(soundKey)) builder.put("contentSound", soundKey);
        if (imageList != null && !imageList.isEmpty()) builder.put("caseImageList", imageList);
        return builder;
    }

    /**
     * Returns each model's imageurl in list order, or an empty list when imageList is null.
     */
    public final ArrayList collectImageUrls() {
        ArrayList result = Lists.newArrayList();
        if (imageList == null) return result;
        for (Object item : imageList) {
            HHCaseImageModel model = (HHCaseImageModel) item;
            result.add(model.imageurl);
        }
        return result;
    }

    /**
     * Text wins over voice, and voice wins over images. A message with both text and images counts
     * as text, and an empty message also counts as text.
     */
    public final HHMessageType getMessageType() {
        if (!TextUtils.isEmpty(text)) return HHMessageType.text;
        if (!TextUtils.isEmpty(voiceUrl)) return HHMessageType.voice;
        if (imageList != null && !imageList.isEmpty()) return HHMessageType.image;
        return HHMessageType.text;
    }

    /**
     * Finds the first model whose imageurl equals the uploaded filePath and stores its key and
     * upload time. It sends only if this response filled an empty key and no image still lacks
     * one. Example with two images: the first response keys one and stops; the second keys the
     * other and sends once; a repeat response for an image that already has a key does not send
     * again.
     */
    public final void onImageUploaded(HHUploadResponse response) {
        if (imageList == null) return;
        boolean newlyKeyed = false;
        for (Object item : imageList) {
            HHCaseImageModel model = (HHCaseImageModel) item;
            if (TextUtils.equals(model.imageurl, response.filePath)) {
                newlyKeyed = TextUtils.isEmpty(model.s3key);
                model.s3key = response.file_key;
                model.ultimemin = System.currentTimeMillis();
                break;
            }
        }
        if (newlyKeyed && allImagesUploaded())
            HHMessageSender.createSender(context).send(getConfig(replyType), listener);
    }

    /**
     * Voice takes priority: when a voice path exists, only that path goes to the uploader and the
     * images are not uploaded here.
     */
    public final void startUpload() {
        if (!TextUtils.isEmpty(voiceUrl)) {
            getUploader().addFilePath(voiceUrl);
        } else
            getUploader().upload(collectImageUrls());
    }

    /**
     * Image messages go to per-image matching. Otherwise only a response for the current voice
     * path sets soundKey and fires the request; responses for other files are ignored.
     */
    public final void onUploadResponse(HHUploadResponse response) {
        if (getMessageType() == HHMessageType.image) {
            onImageUploaded(response);
            return;
        }
        if (TextUtils.equals(response.filePath, voiceUrl)) {
            soundKey = response.file_key;
            HHMessageSender.createSender(context).send(getConfig(replyType), listener);
        }
    }

    /**
     * This only asks for confirmation; the given click listener must perform the resend itself.
     */
    public void reSend(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_resend_msg_tips)
                .setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_resend_btn_title, listener)
                .show();
    }

    /**
     * Text, and images that all have keys already, go straight to the request. Otherwise voice and
     * images are uploaded first, and the send happens
     * from the upload callback.
     */
    public void send(HHDataControllerListener listener) {
        // Stored before branching so that upload callbacks, which arrive later, can report to it.
        this.listener = listener;
        // Because text takes precedence, a message with text is sent without uploading any voice
        // or images it also holds.
        if (getMessageType() == HHMessageType.text
                || (getMessageType() == HHMessageType.image && allImagesUploaded())) {
            HHMessageSender.createSender(context).send(getConfig(replyType), listener);
        } else {
            startUpload();
        }
    }

    public void setmText(String content) {
        text = content;
    }

    public void setmSundUrl(String mSund) {
        this.voiceUrl = mSund;
    }

    public void setmImagelist(ArrayList<HHCaseImageModel> arrayList) {
        this.imageList = arrayList;
    }

    /**
     * Null or empty paths report success at once. The first path alone decides whether the whole
     * batch is treated as video. Videos are stored as given; images are compressed first, and the
     * compressed paths are stored once the compressor reports success.
     */
    public void setImagePaths(ArrayList<String> paths, boolean del, final OnMessageContent onMessageContent) {
        if (paths == null || paths.isEmpty()) {
            onMessageContent.onSuccess();
            return;
        }

        // del is forwarded to the compressor, which decides what happens to the source files.
        getImageCompressor().setDelAfterCompress(del);
        final boolean isVideo = HHCaseImageModel.isVideo(paths.get(0));
        if (isVideo) {
            setImageUrls(paths);
            onMessageContent.onSuccess();
        } else {
            getImageCompressor().compress(paths, new HHImageCompress.HHImageCompressListener() {
                @Override
                public void onError(String code) {
                    onMessageContent.onError(code);
                }

                @Override
                public void onSuccess(ArrayList<String> result) {
                    applyImageUrls(HHMessageContent.this, result);
                    onMessageContent.onSuccess();
                }
            });
        }
    }
}
