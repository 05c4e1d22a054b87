package pacs.app.galmenix.com.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Small file helpers for the app's own files.
 */
public class HFileUtils {

    /** Deletes the file at the path; a null or empty path, or a missing file, is ignored. */
    public static boolean delFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Size in bytes; 0 for a missing file or a directory. */
    public static long getFileSize(File file) {
        if (file == null || !file.isFile()) {
            return 0;
        }
        return file.length();
    }

    /** Where the signature picture of an order is saved before upload: cache/sign/&lt;orderId&gt;.png. */
    public static String getSignFilePath(Context context, String orderId) {
        File dir = new File(context.getCacheDir(), "sign");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, orderId + ".png").getAbsolutePath();
    }
}
