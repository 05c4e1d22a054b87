/*
 * Holds a free-text field that may also carry a voice recording, stored together as one string
 * that is split or joined through HHMediaUtils. Content counts as present when an uploaded voice
 * exists or, when there is no voice, when the text is non-empty. Upload results and failures are
 * passed straight to the voice model.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import pacs.app.galmenix.com.consultation.create.entity.HHCreateErrorCode;
import pacs.app.galmenix.com.media.HHMediaUtils;
import pacs.app.galmenix.com.media.HHTextVoice;
import pacs.app.galmenix.com.media.HHUploadResponse;

public class HHTextViewModel extends BaseObservable {
    public ObservableField<String> text = new ObservableField<>();
    public ObservableField hint = new ObservableField<>();
    public final HHVoiceViewModel voice = new HHVoiceViewModel();
    public boolean textChanged;
    public boolean pending;

    public HHCreateErrorCode getErrorCode() {
        // A voice path takes precedence: the voice-upload code is returned even when text is
        // present, and the empty-data code only when there is no voice.
        if (haveVoicePath()) {
            return HHCreateErrorCode.uploadVoice;
        }
        return HHCreateErrorCode.emptyData;
    }

    public String getText() {
        return HHMediaUtils.convertTextVoice(text.get(), voice.getVoicePath());
    }

    public HHVoiceViewModel getVoice() {
        return voice;
    }

    public boolean haveContent() {
        // When a voice path exists, the text is ignored and only the upload state counts, so text
        // plus a pending voice gives false.
        if (haveVoicePath()) {
            return voice.uploaded();
        }
        return !TextUtils.isEmpty(text.get());
    }

    public boolean haveVoicePath() {
        return voice.haveVoicePath();
    }

    public void initKvo() {
        // Sets textChanged on any change to text, including the change made by setText after this
        // is registered.
        text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                textChanged = true;
            }
        });
    }

    public void setText(String info) {
        HHTextVoice hhTextVoice = HHMediaUtils.splitInfo(info);
        // The voice path is replaced even when the split yields none, while the text changes only
        // when the split text is non-empty.
        voice.setmVoicePath(hhTextVoice.voiceUrl);
        if (!TextUtils.isEmpty(hhTextVoice.text)) {
            text.set(hhTextVoice.text);
        }
    }

    public void updateUpload(HHUploadResponse response) {
        voice.updateUpload(response);
    }

    public boolean voiceUploadFail(String url) {
        return voice.voiceUploadFail(url);
    }

}
