/*
 * Tracks one voice recording through a single path that starts as a local file and is replaced by
 * the server key once the upload response for that file arrives. Whether the voice counts as
 * uploaded is judged by HHMediaUtils.haveInCloud on the current path, and the optional listener is
 * told of success or failure.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;

import pacs.app.galmenix.com.media.HHMediaUtils;
import pacs.app.galmenix.com.media.HHUploadResponse;
import pacs.app.galmenix.com.media.HHUploader;
import pacs.app.galmenix.com.utils.HFileUtils;

/**
 * desc: 语音VM
 */
public class HHVoiceViewModel {
    public String voicePath;
    public HHVoiceListener listener;

    public void addVoicePath(String voicePath) {
        // An empty path is ignored and any previous one is kept; a path already in the cloud is
        // stored without queueing an upload.
        if (!TextUtils.isEmpty(voicePath)) {
            this.voicePath = voicePath;
            if (!HHMediaUtils.haveInCloud(voicePath)) {
                HHUploader.getUploader().addFilePath(voicePath);
            }
        }
    }

    public boolean canSubmit() {
        return haveVoicePath() && uploaded();
    }

    public void delVoicePath() {
        // The file is deleted before the path is cleared, since the path is needed to find it.
        HFileUtils.delFile(voicePath);
        voicePath = null;
    }

    public String getmVoicePath() {
        return HHMediaUtils.mediaUrl(voicePath);
    }

    public String getVoicePath() {
        return voicePath;
    }

    public boolean haveVoicePath() {
        return !TextUtils.isEmpty(voicePath);
    }

    public void reUpload() {
        if (haveVoicePath() && !HHMediaUtils.haveInCloud(voicePath)) {
            HHUploader.getUploader().addFilePath(voicePath);
        }
    }

    public void setmVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public boolean updateUpload(HHUploadResponse response) {
        if (TextUtils.equals(voicePath, response.filePath)) {
            // After this swap the path no longer equals the local file, so later responses or
            // failures for that file are not matched.
            voicePath = response.file_key;
            if (listener != null) listener.onSuccess();
            return true;
        }
        return false;
    }

    public boolean uploaded() {
        return HHMediaUtils.haveInCloud(voicePath);
    }

    public boolean voiceUploadFail(String url) {
        // Matches only while the path still equals the failed URL, so a failure reported after the
        // swap to the server key returns false.
        if (TextUtils.equals(url, voicePath)) {
            if (listener != null) listener.onFail();
            return true;
        }
        return false;
    }
}
