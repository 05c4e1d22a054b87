/*
 * Checks whether the camera and record-audio runtime permissions are currently granted to the
 * given context.
 */
package pacs.app.galmenix.com.consultation.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class VideoPermissionUtils {

    public static boolean hasAudioPermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx,  Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean haveCamera(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx,  Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both permissions must be granted; the video screen uses this to skip the system request.
     */
    public static boolean havePermission(Context ctx) {
        return haveCamera(ctx) && hasAudioPermission(ctx);
    }
}
