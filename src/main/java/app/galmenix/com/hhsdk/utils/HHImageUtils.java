package app.galmenix.com.hhsdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.galmenix.com.hhsdk.cache.HHCacheFile;

public class HHImageUtils {
    /** A new file path for a photo the camera takes. */
    public static String createImagePath(Context context) {
        return createPath(context, "camera", ".jpg");
    }

    /** A new file path for a video the camera takes. */
    public static String createVideoPath(Context context) {
        return createPath(context, "video", ".mp4");
    }

    private static String createPath(Context context, String dir, String extension) {
        File folder = new File(HHCacheFile.getCacheDir(context, dir));
        if (!folder.exists() && !folder.mkdirs()) return null;
        return new File(folder, System.currentTimeMillis() + extension).getAbsolutePath();
    }

    /** What the view shows now, drawn into a bitmap of its size. */
    public static Bitmap getCacheBitmapFromView(View view) {
        int width = Math.max(view.getWidth(), 1), height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bitmap as JPEG bytes; the bitmap is recycled afterwards when asked. */
    public static byte[] bitmap2byte(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }
}
