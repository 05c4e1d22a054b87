package pacs.app.galmenix.com.dicom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Opens the annotate screen on a snapshot of the viewer.
 */
public final class HHDicomRoute {
    /** Named, not referenced: the screen compiles only with the shared UI base classes. */
    public static final String TAG_ACT = "pacs.app.galmenix.com.dicom.HHDicomTagActivity";

    private HHDicomRoute() {
    }

    public static void dicomTag(Activity activity, Bitmap bitmap) {
        HHDicomConstants.defaultBitmap = bitmap;
        activity.startActivity(new Intent().setClassName(activity, TAG_ACT));
    }
}
