package pacs.app.galmenix.com.media;

import app.galmenix.com.hhsdk.net.HHRequestType;
import app.galmenix.com.hhsdk.net.HHUrl;

/**
 * Uploads files of the follow-up records to the family server.
 */
public class HHFamilyUploader extends HHUploader {
    /** The shared uploader. */
    public static HHFamilyUploader uploader = new HHFamilyUploader();

    @Override
    public String uploadUrl() {
        return HHUrl.getBaseUrl(HHRequestType.family) + UPLOAD_PATH;
    }
}
