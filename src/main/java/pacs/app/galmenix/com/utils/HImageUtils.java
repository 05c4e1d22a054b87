package pacs.app.galmenix.com.utils;

import app.galmenix.com.hhsdk.utils.HHImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pacs.app.galmenix.com.R;

/**
 * Picture helpers: capture paths, saving and compressing bitmaps, and the Glide options used for
 * pictures and avatars.
 */
public class HImageUtils {
    /** Longest side of a compressed picture. */
    public static final int MAX_SIDE = 1280;
    public static final int JPEG_QUALITY = 80;

    /** A new, not yet existing .jpg path in the app's image cache, e.g. for the camera to write. */
    public static String createImagePath(Context context) {
        return HHImageUtils.createImagePath(context);
    }

    /**
     * Writes the bitmap to the path (PNG when the path ends in .png, else JPEG) and returns
     * whether it was written. The bitmap is left as it is.
     */
    public static boolean bitmapSaveFile(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(format, JPEG_QUALITY, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves the bitmap as a new JPEG in the image cache; returns its path, or null on failure. */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        String path = createImagePath(context);
        return bitmapSaveFile(bitmap, path) ? path : null;
    }

    /**
     * Reads the picture at the path scaled down so its longest side is at most MAX_SIDE and
     * returns it as JPEG bytes. Null when the file can't be read or decoded.
     */
    public static byte[] compressImageSafely(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longest / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            bitmap.recycle();
            return out.toByteArray();
        } catch (OutOfMemoryError | RuntimeException e) {
            return null;
        }
    }

    /** Pictures: the loading art while loading and on error. */
    public static RequestOptions getImageLoadOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.hh_loading_icon)
                .error(R.drawable.hh_loading_icon);
    }

    /** Avatars: round, with the default avatar while loading and on error. */
    public static RequestOptions getUserOptions() {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.hh_sdk_audio_avatar)
                .error(R.drawable.hh_sdk_audio_avatar);
    }
}
