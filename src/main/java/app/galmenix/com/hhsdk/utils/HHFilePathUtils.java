/*
 * String helpers for file paths and URLs: extensions are read only from the part before any '?'
 * query, and video URLs can be given a snapshot processing parameter.
 */
package app.galmenix.com.hhsdk.utils;

import android.text.TextUtils;

public final class HHFilePathUtils {

    public static String fileExtension(String path) {
        String value = stripQuery(path);
        if (TextUtils.isEmpty(value)) return "";
        int index = value.lastIndexOf('.');
        int slashIndex = value.lastIndexOf('/');
        // A dot at or before the last slash belongs to a folder name, so "a.b/c" has no extension,
        // while "x/Clip.MP4?s=1" yields ".mp4".
        if (index <= slashIndex || index < 0) return "";
        return value.substring(index).toLowerCase();
    }

    public static boolean hasExtension(String path, String extension) {
        if (TextUtils.isEmpty(extension)) return false;
        // Accepts both "mp4" and ".mp4", and the comparison ignores case.
        String expected = extension.startsWith(".") ? extension : "." + extension;
        return expected.equalsIgnoreCase(fileExtension(path));
    }

    public static String stripQuery(String path) {
        if (TextUtils.isEmpty(path)) return path;
        int index = path.indexOf('?');
        return index >= 0 ? path.substring(0, index) : path;
    }

    public static String videoSnapshotUrl(String path) {
        if (TextUtils.isEmpty(path)) return path;
        // Any existing processing parameter leaves the URL unchanged, so the parameter is never
        // added twice.
        if (path.contains("x-oss-process=video/snapshot,t_0,f_jpg") || path.contains("x-oss-process=")) {
            return path;
        }
        // Joins with '&' when a query already exists, so "v.mp4?a=1" gets the parameter after "&"
        // rather than a second "?".
        String separator = path.indexOf('?') >= 0 ? "&" : "?";
        return new StringBuilder(path).append(separator).append("x-oss-process=video/snapshot,t_0,f_jpg").toString();
    }
}
