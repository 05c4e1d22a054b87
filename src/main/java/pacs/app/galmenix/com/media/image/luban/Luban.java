package pacs.app.galmenix.com.media.image.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a photo for upload: decoded with a power-of-two sample size so that its longer side is
 * at most {@link #MAX_SIDE}, then written as JPEG (quality {@link #QUALITY}) into the app's cache.
 * Work runs on a background thread; the listener hears back on the main thread.
 */
public final class Luban {
    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 60;
    public static final String CACHE_DIR = "luban_disk_cache";

    private final Context context;
    private File file;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File source = file;
        final OnCompressListener callback = listener;
        if (callback != null) main.post(callback::onStart);
        new Thread(() -> {
            try {
                File out = compress(context, source);
                if (callback != null) main.post(() -> callback.onSuccess(out));
            } catch (Throwable e) {
                if (callback != null) main.post(() -> callback.onError(e));
            }
        }, "luban").start();
    }

    /** Power-of-two sample size that brings the longer side down to maxSide or below. */
    public static int sampleSize(int width, int height, int maxSide) {
        int size = 1;
        int longer = Math.max(width, height);
        while (longer / size > maxSide) size *= 2;
        return size;
    }

    public static File compress(Context context, File source) throws IOException {
        if (source == null || !source.exists()) throw new IOException("no such image: " + source);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + source);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, MAX_SIDE);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("cannot decode: " + source);
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("no cache dir");
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
