package pacs.app.galmenix.com.media.image.luban;

import java.io.File;

/**
 * Progress of one image compression, called on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
