package app.galmenix.com.hhsdk.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * One file of a case (image, video, PDF, or a link to DICOM/meter/pathology content).
 * imageurl is the file (a local path before upload, the stored key or URL after), smallImage its
 * cover; s3key and ultimemin are set once uploaded. tempSmall keeps a local video cover while
 * smallImage carries its base64 form.
 */
public class HHCaseImageModel implements Serializable {
    public String imageurl;
    public String smallImage;
    public String imagedesc;
    public String s3key;
    public long ultimemin;
    public String tempSmall;
    public String content;
    public boolean isMeter;
    public boolean nameContainDicom;
    public boolean isDicom;
    public boolean isBingLi;

    public HHCaseImageModel() {
    }

    public static boolean isVideo(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp4") || lower.endsWith(".mov") || lower.endsWith(".3gp")
                || lower.endsWith(".avi") || lower.endsWith(".mkv");
    }

    public boolean isVideo() {
        return isVideo(imageurl);
    }

    public boolean isPdf() {
        return !TextUtils.isEmpty(imageurl) && imageurl.toLowerCase(Locale.ROOT).endsWith(".pdf");
    }

    /** A plain picture: no video, PDF, DICOM, meter or pathology entry. */
    public boolean isImage() {
        return !isVideo() && !isPdf() && !isDicom && !isMeter && !isBingLi;
    }

    /** The picture shown in lists: the cover when there is one, else the file itself. */
    public String getCoverUrl() {
        return TextUtils.isEmpty(smallImage) ? imageurl : smallImage;
    }

    public String getOrgUrl() {
        return imageurl;
    }

    /** The file is stored on the server (it has a key, or is a web address). */
    public boolean haveUpload() {
        return !TextUtils.isEmpty(s3key) || (imageurl != null && imageurl.startsWith("http"));
    }

    /** The cover is a file on this device. */
    public boolean localSmall() {
        return !TextUtils.isEmpty(smallImage) && smallImage.startsWith("/")
                && !smallImage.startsWith("/9j/");
    }
}
