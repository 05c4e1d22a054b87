// Stand-in for the PhotoPicker library (com.picker), which is not served here. Only the members
// the app calls: open the system picker for pictures (and videos) from the gallery, more than one
// at a time. The picked items come back to the activity as request code REQUEST_CODE and are read
// with com.galmenix.matisse.Matisse.obtainResult.
package com.picker;

import android.app.Activity;
import android.content.Intent;

public final class PhotoPicker {
    public static final int REQUEST_CODE = 10001;

    private PhotoPicker() {
    }

    /** Pictures and videos. */
    public static void forImageAndVideo(Activity activity) {
        start(activity, new String[]{"image/*", "video/*"});
    }

    /** Pictures only. */
    public static void picker(Activity activity) {
        start(activity, new String[]{"image/*"});
    }

    private static void start(Activity activity, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
