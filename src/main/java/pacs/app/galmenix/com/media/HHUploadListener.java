package pacs.app.galmenix.com.media;

/**
 * Callbacks of an uploader, one per file, on the main thread.
 */
public interface HHUploadListener {
    void onFail(String error, String path);

    void onProgress(int progress, String path);

    void onSuccess(HHUploadResponse response);
}
