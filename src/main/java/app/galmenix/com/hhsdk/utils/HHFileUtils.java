/*
 * Copies content picked through Uris into an "upload" cache folder, first resolving each Uri to a
 * filesystem path so the copy keeps the source extension; it also writes bitmaps as JPEG files and
 * tells video files apart by extension. copyFile depends on getRealFilePath for the name suffix
 * and on HHCacheFile for the target folder, and copyFiles repeats it for each Uri. saveBitmap
 * relies on fileIsExist to create its folder before writing.
 */
package app.galmenix.com.hhsdk.utils;

import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.cache.HHCacheUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HHFileUtils {

    public static String copyFile(Context ctx, Uri uri) {
        if (ctx == null || uri == null) return null;
        // falls back to ".png" when the extension cannot be determined
        String extension;
        // If getRealFilePath returns null, lastIndexOf throws and the catch leaves extension null,
        // so the copy still goes ahead with ".png".
        try {
            String realPath = getRealFilePath(ctx, uri);
            Logger.i("HHFileUtils realPath - " + realPath);
            int lastIndex = realPath.lastIndexOf(".");
            // Takes the later of '/' and the platform separator, so a dot inside a folder name, as
            // in "a.b/c", gives no extension.
            int slashIndex = Math.max(realPath.lastIndexOf('/'), realPath.lastIndexOf(File.separatorChar));
            extension = lastIndex > slashIndex ? realPath.substring(lastIndex) : null;
        } catch (Exception e) {
            Logger.e("copyFile exception - " + e.getMessage());
            extension = null;
        }
        try {
            String upDir = HHCacheFile.getCacheDir(ctx, "upload");
            if (upDir == null) return null;
            File destFile;
            File cacheDir = new File(upDir);
            // The file name is the current time in milliseconds followed by the extension, or
            // ".png" when none was found.
            destFile = new File(cacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + (extension == null ? ".png" : extension));
            Logger.i("copy File - " + destFile.getAbsolutePath());
            // try-with-resources closes both streams even when reading fails; any exception ends
            // in the outer catch and a null result.
            try (InputStream in = ctx.getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(destFile)) {

                if (in == null) return null;
                byte[] buffer = new byte[4096];
                int read;
                Logger.e("start copy file");
                // Writes only the count actually read, so the last partial chunk is not padded
                // with stale buffer bytes.
                while (-1 != (read = in.read(buffer))) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            Logger.e("end copy file");
            return destFile.getAbsolutePath();
        } catch (Exception e) {
            Logger.e("copy file exception - " + e.getMessage());
            return null;
        }
    }

    /**
     * Uris whose copy fails are skipped, so the returned list can be shorter than the input and
     * its positions need not match; a null context or list gives null rather than an empty list.
     */
    public static List<String> copyFiles(Context ctx, List<Uri> uris) {
        if (ctx == null || uris == null) return null;
        List<String> ls = new ArrayList<>();
        for (Uri uri : uris) {
            String path = copyFile(ctx, uri);
            if (path != null) {
                ls.add(path);
            }
        }
        return ls;
    }

    /**
     * Returns true when the path already exists, as a file or a folder; otherwise it tries to
     * create it with all missing parents as folders and returns whether that worked.
     */
    public static boolean fileIsExist(String strFile) {
        File f = new File(strFile);
        if (!f.exists()) {
            return f.mkdirs();
        }

        return true;
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // Uris without a scheme and file Uris map straight to their path, content Uris are looked
        // up in the DATA column, and any other scheme yields null.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                Logger.i("HHFileUtils cursor- " + cursor);
                if (null != cursor) {
                    try {
                        if (cursor.moveToFirst()) {
                            // getColumnIndexOrThrow throws when the provider has no DATA column;
                            // the outer catch then logs it and null is returned.
                            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                            Logger.i("HHFileUtils cursor- index" + index);
                            if (index > -1) {
                                cursor.moveToFirst();
                                data = cursor.getString(index);
                                Logger.i("HHFileUtils cursor- data" + data);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                Logger.e("getRealFilePath exception - " + e.getMessage());
            }
        }
        return data;
    }


    public static boolean isVideo(String srcPath) {
        if (TextUtils.isEmpty(srcPath)) return false;
        // fileExtension lowercases and drops any query, so "CLIP.MP4?x=1" counts as video.
        String extension = HHFilePathUtils.fileExtension(srcPath);
        return TextUtils.equals(extension, ".mp4") ||
                TextUtils.equals(extension, ".mpeg") ||
                TextUtils.equals(extension, ".mpg") ||
                TextUtils.equals(extension, ".m4v") ||
                TextUtils.equals(extension, ".mov") ||
                TextUtils.equals(extension, ".3gp") ||
                TextUtils.equals(extension, ".3gpp") ||
                TextUtils.equals(extension, ".3g2") ||
                TextUtils.equals(extension, ".3gpp2") ||
                TextUtils.equals(extension, ".mkv") ||
                TextUtils.equals(extension, ".webm") ||
                TextUtils.equals(extension, ".ts") ||
                TextUtils.equals(extension, ".avi");
    }

    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        FileOutputStream out = null;
        // Files go under the cache folder's "bitmap" subfolder, created on demand; if that fails,
        // nothing is written and null is returned.
        String path = HHCacheUtils.getCacheDirectory(context).getAbsolutePath() + "/bitmap/";
        if (fileIsExist(path)) {
            File file = new File(path, name);
            try {
                out = new FileOutputStream(file);
                // Always JPEG at quality 80, whatever extension the name has; an existing file
                // with the same name is overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                return file.getAbsolutePath();
            } catch (IOException e) {
                Logger.i("takePhoto saveException - " + e.getMessage());
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger.i("takePhoto closeException - " + e.getMessage());
                    }
                }
            }
        }
        return null;
    }

}
