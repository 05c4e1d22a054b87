/*
 * Drives a stacked thumbnail preview of case images. It keeps the images in an observable list and
 * derives from them a count label, flags for at least two and at least three images, and an upload
 * progress percentage; a click opens the upload list. update must be called after the list
 * changes, because those derived fields are not recomputed on their own. The owning
 * HHPhotoViewModel sets context, tag, requestCode and disabled after construction.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType;

public class HHThumbnailViewModel extends BaseObservable {
    public Context context;
    public ObservableField label = new ObservableField<>();
    public ObservableArrayList<HHCaseImageModel> images = new ObservableArrayList<>();
    public ObservableBoolean atLeastThree = new ObservableBoolean();
    public ObservableBoolean atLeastTwo = new ObservableBoolean();
    public int requestCode;
    public String tag;
    /**
     * Chooses the unit in the count label; the photo model passes its video flag here.
     */
    public boolean unitIsItem;

    public ObservableInt progress = new ObservableInt();
    /**
     * Set to true by the photo model when an upload fails, and cleared only in updateProgress when
     * progress reaches 100.
     */
    public ObservableBoolean uploading = new ObservableBoolean();
    public boolean disabled = false;

    public View.OnClickListener clickListener = view -> {
        onThumbnailClick(view);
    };

    private void onThumbnailClick(View view) {
        openUploadList();
    }

    public HHThumbnailViewModel(ArrayList<HHCaseImageModel> images, boolean unitIsItem) {
        this.unitIsItem = unitIsItem;
        // A null list leaves the model empty and skips update, so label stays null and progress
        // stays 0 until update is called.
        if (images != null) {
            this.images.addAll(images);
            update();
        }
    }

    public final void updateProgress() {
        if (images.isEmpty()) {
            // An empty list counts as fully uploaded.
            progress.set(100);
            return;
        }
        int uploadedCount = 0;
        for (HHCaseImageModel model : images) {
            if (model.haveUpload()) {
                uploadedCount ++;
            }
        }
        // Integer division rounds the percentage down: 2 uploaded out of 3 gives 200 / 3 = 66, so
        // 100 is reached only when every image reports haveUpload.
        progress.set(uploadedCount * 100 / images.size());
        if (progress.get() == 100) {
            uploading.set(false);
        }
    }

    public void delModel(String filePath) {
        for (HHCaseImageModel model : images) {
            if (TextUtils.equals(model.imageurl, filePath)) {
                // The loop stops right after the removal, so the for-each iterator is never
                // advanced over the changed list; only the first match is removed.
                images.remove(model);
                break;
            }
        }
    }

    public final void openUploadList() {
        if (disabled) {
            Toast.makeText(context, "暂不可填写", Toast.LENGTH_SHORT).show();
            return;
        }
        // Navigation happens before the event is posted, and the event uses the record kind with
        // this section's request code.
        HHConsultationRoute.forwardUploadList(context, images, tag);
        //通知外部，页面跳转
        HHCreateEvent event = new HHCreateEvent(HHCreateEventType.record, requestCode);
        EventBus.getDefault().post(event);
    }

    /**
     * Positions count back from the end of the list: top is the last image, center the one before
     * it, and bottom the third from last. With fewer than two images, center falls through to the
     * bottom case, whose three-image check also fails, so null is returned. top requires a
     * non-empty list.
     */
    public String getImageUrl(HHThumPosition position) {
        int len = images.size();
        final int maxIndex = len - 1;
        switch (position) {
            case top:
                return images.get(maxIndex).getCoverUrl();
            case center:
                if (atLeastTwo.get()) {
                    return images.get(maxIndex - 1).getCoverUrl();
                }
            case bottom:
                if (atLeastThree.get()) {
                    return images.get(maxIndex - 2).getCoverUrl();
                }
            default:
                return null;
        }
    }

    public boolean haveImages() {
        return !images.isEmpty();
    }

    public boolean haveUploading() {
        for (HHCaseImageModel image : images) {
            // An image counts as still uploading while its key is empty, which is a separate test
            // from the haveUpload check used for progress.
            if (TextUtils.isEmpty(image.s3key)) {
                return true;
            }
        }
        return false;
    }

    public void update() {
        if (images == null) {
            return;
        }
        label.set("共" + images.size() + (unitIsItem ? "个" : "张"));
        atLeastThree.set(images.size() >= 3);
        atLeastTwo.set(images.size() >= 2);
        updateProgress();
    }

    public enum HHThumPosition {
        top,
        center,
        bottom;
        /**
         * Returns a new array on each call, in top, center, bottom order.
         */
        public static HHThumPosition[] allPositions() {
            return new HHThumPosition[] {top, center, bottom};
        }
    }
}
