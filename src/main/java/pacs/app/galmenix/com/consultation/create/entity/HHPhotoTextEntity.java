/*
 * Text-and-image section of item type 6 that delegates to photoTextViewModel, which must be
 * attached before any call. The required flag is passed into the view model's own submit check
 * rather than tested here. Resetting change tracking only clears dirty.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel;
import pacs.app.galmenix.com.media.HHUploadResponse;

public class HHPhotoTextEntity extends HHCreateEntity {
    public HHPhotoTextViewModel photoTextViewModel;

    public HHPhotoTextEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public boolean valueChange() {
        return photoTextViewModel.dirty;
    }

    @Override
    public void resumeValueChange() {
        photoTextViewModel.dirty = false;
    }

    @Override
    public boolean canSubmit() {
        return photoTextViewModel.canSubmit(required);
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        // A voice error outranks images still uploading. When neither holds, unkown yields the
        // generic message.
        if (photoTextViewModel.voiceError()) return HHCreateErrorCode.uploadVoice;
        if (photoTextViewModel.haveUploading()) return HHCreateErrorCode.imageError;
        return HHCreateErrorCode.unkown;
    }

    @Override
    public boolean setError(String newPath) {
        // Returns whatever the view model reports for the path, where the base class would always
        // return false.
        return photoTextViewModel.setError(newPath);
    }

    @Override
    public boolean uploading() {
        return photoTextViewModel.haveUploading();
    }

    @Override
    public void updateContent(ArrayList<HHCaseImageModel> images) {
        photoTextViewModel.updateContent(images);
    }

    @Override
    public void removeContent(ArrayList<String> images) {
        photoTextViewModel.removeImageModel(images);
    }

    @Override
    public void updateContent(HHUploadResponse uploadResponse) {
        photoTextViewModel.updateUpload(uploadResponse);
    }
}
