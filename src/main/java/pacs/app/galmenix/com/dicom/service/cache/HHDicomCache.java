package pacs.app.galmenix.com.dicom.service.cache;

import android.content.Context;

import java.io.File;

import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

/**
 * Where downloaded DICOM files are kept: one file a URL, named by the URL's SHA-1.
 */
public class HHDicomCache {
    public static String getDicomDir(Context context) {
        File dir = new File(context.getCacheDir(), "dicom");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String createPath(String url, Context context) {
        return getDicomDir(context) + File.separator + HHStringUtils.getSHA1(url) + ".dcm";
    }

    public static void clearCache(Context context) {
        HHCacheFile.delete(new File(getDicomDir(context)));
    }
}
