/*
 * Image section of item type 8 that forwards every operation to photoViewModel, which must be
 * attached before any call. Change tracking reads the view model's dirty flag. Image lists, upload
 * responses, removals by path and error marks all pass straight through.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel;
import pacs.app.galmenix.com.media.HHUploadResponse;

public class HHPhotoEntity extends HHCreateEntity {
    public HHPhotoViewModel photoViewModel;

    public HHPhotoEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 8;
    }

    @Override
    public boolean valueChange() {
        return photoViewModel.dirty;
    }

    @Override
    public void resumeValueChange() {
        photoViewModel.dirty = false;
        // Resetting clears dirty and also calls resumeVideoSmall, which the text-and-image section
        // does not do.
        photoViewModel.resumeVideoSmall();
    }

    @Override
    public boolean canSubmit() {
        // A section with images still uploading fails even when optional; otherwise only a
        // required section needs images. For example, an optional section with no images passes,
        // while one with two images and one still uploading fails.
        if (photoViewModel.haveImages() && photoViewModel.haveUploading()) return false;
        if (required) {//必须输入
            return photoViewModel.haveImages();
        }
        return true;
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        // Checks run in the same order as canSubmit: no images first, then uploading. Any other
        // failure gives unkown, which maps to the generic message.
        if (!photoViewModel.haveImages()) return HHCreateErrorCode.emptyData;
        if (photoViewModel.haveUploading()) return HHCreateErrorCode.imageError;
        return HHCreateErrorCode.unkown;
    }

    @Override
    public boolean setError(String newPath) {
        return photoViewModel.setError(newPath);
    }

    @Override
    public boolean uploading() {
        return photoViewModel.haveUploading();
    }

    @Override
    public void updateContent(ArrayList<HHCaseImageModel> images) {
        photoViewModel.updateContent(images);
    }

    @Override
    public void removeContent(ArrayList<String> images) {
        Logger.e("Entity do removeContent ---->" + images.size());
        photoViewModel.removeImageModel(images);
    }

    @Override
    public void updateContent(HHUploadResponse uploadResponse) {
        photoViewModel.updateUpload(uploadResponse);
    }
}
