package pacs.app.galmenix.com.media;

import java.io.Serializable;

/**
 * The answer to one file upload: the local file it was (filePath), the storage key the server
 * gave it (file_key) and when it was stored (time, ms).
 */
public class HHUploadResponse implements Serializable {
    public String filePath;
    public String file_key;
    public long time;
}
