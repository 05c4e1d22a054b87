/*
 * A form entry for free text backed by HHTextViewModel. It reports edits, upload results and voice
 * upload failures through that view model. Every method here except getErrorCode and a required
 * canSubmit returns a default when no view model is attached.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel;
import pacs.app.galmenix.com.media.HHUploadResponse;

public class TextEntity extends HHCreateEntity {
    public HHTextViewModel textViewModel;

    public TextEntity(int typeId, boolean match) {
        super(typeId, match);
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public boolean canSubmit() {
        // required comes from the base entity. An optional entry can be submitted even when it is
        // empty.
        if (required) {
            return textViewModel.haveContent();
        }
        return true;
    }

    @Override
    public boolean valueChange() {
        if (textViewModel != null) return textViewModel.textChanged;
        return false;
    }

    @Override
    public void resumeValueChange() {
        if (textViewModel != null) {
            textViewModel.textChanged = false;
        }
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        // Unlike the other overrides, this call has no null guard for textViewModel.
        return textViewModel.getErrorCode();
    }

    @Override
    public boolean setError(String path) {
        // Gives false both when there is no view model and when the view model does not take the
        // failed path.
        return textViewModel != null && textViewModel.voiceUploadFail(path);
    }

    @Override
    public void updateContent(HHUploadResponse response) {
        if (textViewModel != null) {
            textViewModel.updateUpload(response);
        }
    }

}
