/*
 * Extends the photo view model with a free-text field and one voice recording, so a section can
 * carry text, images and voice together. Text and the voice path are stored as one string, which
 * setText splits and getText joins through HHMediaUtils. Upload results and errors go to the voice
 * model first and reach the image logic only when the voice does not claim them.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import pacs.app.galmenix.com.media.HHMediaUtils;
import pacs.app.galmenix.com.media.HHTextVoice;
import pacs.app.galmenix.com.media.HHUploadResponse;

public class HHPhotoTextViewModel extends HHPhotoViewModel {
    public final ObservableField text = new ObservableField<>();
    public final ObservableField extraText = new ObservableField<>();
    public final HHVoiceViewModel voice = new HHVoiceViewModel();

    public HHPhotoTextViewModel(Context context, int type) {
        super(context, type);
    }

    /**
     * Pending uploads block submission even when content is optional: that is, images still
     * missing a key, or a voice path not yet in the cloud. When content is required, any one of
     * non-empty text, fully uploaded images or an uploaded voice is enough.
     */
    public boolean canSubmit(boolean mustHaveContent) {
        if (haveImages() && haveUploading()) {
            return false;
        }
        if (voice.haveVoicePath() && !voice.uploaded()) {
            return false;
        }
        if (!mustHaveContent) {
            return true;
        }
        if (!TextUtils.isEmpty((CharSequence)text.get())) {
            return true;
        }
        if (completeImages()) {
            return true;
        }
        if (voice.canSubmit()) {
            return true;
        }
        return false;
    }

    public String getText() {
        return HHMediaUtils.convertTextVoice((String)text.get(), voice.getVoicePath());
    }

    public HHVoiceViewModel getVoice() {
        return voice;
    }

    public boolean haveVoicePath() {
        return voice.haveVoicePath();
    }

    @Override
    public void initKvo() {
        super.initKvo();
        text.addOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public boolean setError(String url) {
        // voiceUploadFail returns true only when url equals the voice path, so an image URL falls
        // through to the thumbnail search.
        if (voice.voiceUploadFail(url)) {
            return true;
        }
        return super.setError(url);
    }

    public void setText(String info) {
        HHTextVoice hhTextVoice = HHMediaUtils.splitInfo(info);
        // The voice path is replaced even when the split yields none, while the text is
        // overwritten only when the split text is non-empty.
        voice.setmVoicePath(hhTextVoice.voiceUrl);
        if (!TextUtils.isEmpty(hhTextVoice.text)) {
            text.set(hhTextVoice.text);
        }
    }

    @Override
    public void updateUpload(HHUploadResponse response) {
        if (voice.updateUpload(response)) {
            return;
        }
        super.updateUpload(response);
    }

    /**
     * True while a voice is recorded but not yet in the cloud, which is the same condition that
     * makes canSubmit return false.
     */
    public boolean voiceError() {
        return haveVoicePath() && !voice.uploaded();
    }
}
