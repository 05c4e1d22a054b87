/*
 * Backs one photo or video section of a consultation form. It wraps an HHThumbnailViewModel
 * holding the case images, mirrors whether that list is non-empty in hasContent, and posts an
 * HHCreateEvent on EventBus when the user taps to add media. The field thumbnails starts null, so
 * updateContent(images, video, tag) must run before any method that reads it. Upload responses and
 * errors are matched to images by their local URL. getImageContent prepares the list for
 * submission by inlining video covers as base64, and resumeVideoSmall restores them afterwards.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType;
import pacs.app.galmenix.com.media.HHUploadResponse;
import pacs.app.galmenix.com.utils.HImageUtils;

/**
 * desc: 照片、视频快照VM
 */
public class HHPhotoViewModel extends BaseObservable {
    public HHThumbnailViewModel thumbnails;
    public ArrayList demos;
    public boolean video;
    public final Context context;
    public int type;

    /**
     * Set by propertyCallback once a subclass attaches it in initKvo, and directly by the
     * appending updateContent.
     */
    public boolean dirty;
    public final ObservableBoolean hasContent = new ObservableBoolean();
    /**
     * When true, the submit listener shows a toast instead of posting an event, and any thumbnail
     * model created afterwards by updateContent starts disabled.
     */
    public boolean finished = false;

    public Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dirty = true;
        }
    };

    public View.OnClickListener submitListener = view -> {
        onSubmitClick(view);
    };

    public HHPhotoViewModel(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    private void onSubmitClick(View view) {
        postCreateEvent();
    }

    private void postCreateEvent() {
        if (finished) {
            Toast.makeText(context, "当前诊疗过程完成后才可填写", Toast.LENGTH_SHORT).show();
            return;
        }
        HHCreateEventType type = HHCreateEventType.photo;
        if (video) {
            type = HHCreateEventType.video;
        }
        // The event carries photo or video as its kind and this section's type as its request
        // code, so the receiver can tell which section was tapped.
        HHCreateEvent event = new HHCreateEvent(type, this.type);
        EventBus.getDefault().post(event);
    }

    public boolean completeImages() {
        return haveImages() && !haveUploading();
    }

    public final void refreshHasContent() {
        hasContent.set(!thumbnails.images.isEmpty());
    }

    public ArrayList<HHCaseImageModel> getImageContent() {
        // Changes the shared models in place: a video whose cover is local keeps its original path
        // in tempSmall and gets a base64 string of the compressed image in smallImage, or an empty
        // string when compression returns null.
        for (HHCaseImageModel model : thumbnails.images) {
            if (model.isVideo() && model.localSmall()) {
                model.tempSmall = model.smallImage;
                byte[] imageBuffer = HImageUtils.compressImageSafely(model.smallImage);
                if (imageBuffer != null) {
                    model.smallImage = HHStringUtils.base64(imageBuffer);
                } else {
                    Logger.e("Failed to compress image: " + model.smallImage);
                    model.smallImage = "";
                }
            }
        }
        // Returns the live list itself, so callers see the rewritten covers until resumeVideoSmall
        // puts the paths back.
        return thumbnails.images;
    }

    public boolean haveDemo() {
        return demos != null && !demos.isEmpty();
    }

    public boolean haveImages() {
        return !thumbnails.images.isEmpty();
    }

    public boolean haveUploading() {
        return thumbnails.haveUploading();
    }

    /**
     * Empty here; subclasses attach propertyCallback to their own fields.
     */
    public void initKvo() {
    }

    public void removeImageModel(ArrayList<String> filePaths) {
        for (String filePath : filePaths) {
            Logger.e("removeImageModel ----->" + filePath);
            thumbnails.delModel(filePath);
        }
        // update refreshes the count label and the progress after the removals; a path with no
        // matching image is simply skipped by delModel.
        thumbnails.update();
        refreshHasContent();
    }

    public void resumeVideoSmall() {
        // Only videos with a saved tempSmall are restored, and tempSmall itself stays set.
        for (HHCaseImageModel model : thumbnails.images) {
            if (model.isVideo()) {
                if (!TextUtils.isEmpty(model.tempSmall)) {
                    model.smallImage = model.tempSmall;
                }
            }
        }
    }

    public boolean setError(String url) {
        for (HHCaseImageModel model : thumbnails.images) {
            // A failed URL that matches an image sets the thumbnail's uploading flag and reports
            // the error as handled; no match returns false so callers can look elsewhere.
            if (TextUtils.equals(model.imageurl, url)) {
                thumbnails.uploading.set(true);
                return true;
            }
        }
        return false;
    }

    public void updateContent(ArrayList<HHCaseImageModel> images, boolean video, String tag) {
        this.video = video;
        // A fresh thumbnail model replaces the old one and is given the context, the tag, this
        // section's type as its request code, and the current finished flag.
        thumbnails = new HHThumbnailViewModel(images, video);
        thumbnails.context = this.context;
        thumbnails.tag = tag;
        thumbnails.requestCode = this.type;
        thumbnails.disabled = finished;
        refreshHasContent();
    }

    public void updateUpload(HHUploadResponse response) {
        for (HHCaseImageModel model : thumbnails.images) {
            // Only the first image whose local URL equals the uploaded file path receives the key
            // and time; update then recomputes the progress.
            if (TextUtils.equals(model.imageurl, response.filePath)) {
                model.s3key = response.file_key;
                model.ultimemin = response.time;
                thumbnails.update();
                break;
            }
        }
    }

    public void updateContent(ArrayList<HHCaseImageModel> images) {
        // This appends to the current list, then update recomputes the label and progress.
        thumbnails.images.addAll(images);
        thumbnails.update();
        // Unlike the other updateContent, this overload marks the section dirty directly.
        dirty = true;
        refreshHasContent();
    }
}
