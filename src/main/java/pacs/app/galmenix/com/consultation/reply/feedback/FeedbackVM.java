/*
 * View model for the order feedback screen; it gathers text and photos, uploads each photo, and
 * hands both to a FeedbackMessage. Captured paths pass through compressImages, and the compress
 * listener adds them as thumbnails and starts HHUploader. The uploader callbacks then write the
 * returned file key and time back onto the matching thumbnail. The constructor registers with the
 * shared uploader, so release must be called when the screen ends. The screen calls
 * validateContent before send, and it blocks while any thumbnail is uploading.
 */
package pacs.app.galmenix.com.consultation.reply.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.google.common.collect.Lists;

import io.github.prirevex.annca.Annca;
import io.github.prirevex.annca.internal.configuration.AnncaConfiguration;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel;
import pacs.app.galmenix.com.media.HHUploadListener;
import pacs.app.galmenix.com.media.HHUploadResponse;
import pacs.app.galmenix.com.media.HHUploader;
import pacs.app.galmenix.com.media.image.HHImageCompress;
import pacs.app.galmenix.com.uikit.HHUIViewModel;

public class FeedbackVM extends HHUIViewModel implements HHUploadListener {
    public final Activity activity;
    public final FeedbackMessage message;
    public final HHImageCompress imageCompress;
    /**
     * Holds the image list shared with the thumbnail view; initThumbnails creates it with an empty
     * list during construction.
     */
    public HHThumbnailViewModel thumbnails;

    /**
     * Starts as an empty string rather than null, so validateContent and send read "" until text
     * is entered.
     */
    public ObservableField<String> content = new ObservableField<>("");
    /**
     * Mirrors thumbnails.haveImages() and is recomputed after each add or delete so bound views
     * can react.
     */
    public ObservableBoolean imagesPresent = new ObservableBoolean(false);

    public FeedbackVM(Activity activity, String orderId) {
        super(activity);
        this.activity = activity;
        // This may be null when no doctor info exists, and send() then reports a failure.
        message = FeedbackMessage.create(activity, orderId);
        imageCompress = new HHImageCompress(activity);
        initThumbnails(activity);
        // The registration lasts until release() removes it.
        HHUploader.getUploader().addListener(this);
    }

    public final void initThumbnails(Context context) {
        thumbnails = new HHThumbnailViewModel(Lists.newArrayList(), false);
        thumbnails.context = context;
        // The tag is the feedback subtitle string from the given context's resources.
        thumbnails.tag = context.getString(R.string.hh_order_feedback_subtitle);
    }

    public HHThumbnailViewModel getThumbnails() {
        return thumbnails;
    }

    private void openCamera() {
        // Request code 120 must match the check in HHOrderFeedbackAct.onActivityResult, or the
        // captured images are dropped.
        AnncaConfiguration.Builder builder = new AnncaConfiguration.Builder(activity, 120);
        builder.setMediaQuality(14);
        // Without the camera permission only an alert is shown; the camera opens on a later click
        // once access is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            HHAppUtils.Permission.alert(activity, R.string.hh_permission_camera);
        } else {
            new Annca(builder.build()).launchCamera();
        }
    }

    /**
     * Wraps each local path as a case image, using it for both the small and the full image, so
     * later upload results can be matched by imageurl.
     */
    private ArrayList toImageModels(ArrayList<String> paths) {
        final ArrayList<HHCaseImageModel> cases = Lists.newArrayList();
        for (String path : paths) {
            HHCaseImageModel caseImageModel = new HHCaseImageModel();
            caseImageModel.smallImage = path;
            caseImageModel.imageurl = path;
            cases.add(caseImageModel);
        }
        return cases;
    }

    public final HHImageCompress.HHImageCompressListener compressListener
            = new HHImageCompress.HHImageCompressListener() {
        @Override
        public void onError(String msg) {
            errorTips(msg);
        }

        @Override
        public void onSuccess(ArrayList<String> images) {
            addCompressedImages(images);
        }
    };

    public final void addCompressedImages(ArrayList<String> images) {
        // Thumbnails are added before the upload starts, so updateUpload can find each by its
        // local path when the uploader reports back.
        thumbnails.images.addAll(toImageModels(images));
        imagesPresent.set(thumbnails.haveImages());
        // The upload uses the same compressed path strings that were stored as imageurl above.
        HHUploader.getUploader().upload(images);
    }

    @Override
    public void onProgress(int progress, String url) {
    }

    @Override
    public void onSuccess(HHUploadResponse model) {
        updateUpload(model);
    }

    @Override
    public void onFail(String error, String path) {
        thumbnails.uploading.set(true);
    }

    /**
     * Finds the first thumbnail whose imageurl equals the uploaded filePath, stores the server key
     * and time, refreshes the view and stops; a result with no matching thumbnail changes nothing.
     */
    private void updateUpload(HHUploadResponse model) {
        for (HHCaseImageModel image : thumbnails.images) {
            if (TextUtils.equals(image.imageurl, model.filePath)) {
                image.s3key = model.file_key;
                image.ultimemin = model.time;
                thumbnails.update();
                return;
            }
        }
    }

    /**
     * Removes each path through delModel, then recomputes imagesPresent once; an empty list only
     * refreshes the flag.
     */
    public void delImageModel(ArrayList<String> paths) {
        for (String path : paths) {
            thumbnails.delModel(path);
        }
        imagesPresent.set(thumbnails.haveImages());
    }

    public void compressImages(boolean isPicker, ArrayList<String> images) {
        // Originals are deleted after compression only for camera captures, because isPicker turns
        // deletion off for picked files.
        imageCompress.setDelAfterCompress(!isPicker);
        imageCompress.compress(images, compressListener);
    }

    public void send(HHDataControllerListener listener) {
        if (message == null) {
            listener.onResult(false, context.getString(R.string.hh_not_login));
            return;
        }
        // The text and the current thumbnail list, with any server keys set by updateUpload, go
        // onto the message just before sending; the listener gets the outcome.
        message.setmText(content.get());
        message.setmImagelist(thumbnails.images);
        message.send(listener);
    }

    public boolean validateContent() {
        // A thumbnail still uploading blocks sending and shows the uploading tip.
        if (thumbnails.haveUploading()) {
            errorTips(context.getString(R.string.hh_uploading_image));
            return false;
        }
        // Valid with non-empty text or at least one image; for example, empty text with one image
        // passes, while empty text with none shows the empty-feedback tip.
        boolean valid = !TextUtils.isEmpty(content.get()) || thumbnails.haveImages();
        if (!valid) {
            errorTips(context.getString(R.string.hh_order_feedback_empty));
        }
        return valid;
    }

    /**
     * Must be called when the screen ends, or the shared uploader keeps calling back into this
     * view model.
     */
    public void release() {
        HHUploader.getUploader().removeListener(this);
    }

    /**
     * Click handler for bound views that opens the camera through onCameraClick.
     */
    public View.OnClickListener clickListener = (v) -> onCameraClick(v);

    public final void onCameraClick(View v) {
        openCamera();
    }
}
