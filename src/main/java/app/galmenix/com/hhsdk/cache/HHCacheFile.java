/*
 * Saves objects as encrypted JSON files under the cache root from HHCacheUtils.getCacheDirectory
 * and deletes or measures them. saveFile runs Gson, then HHDes.encrypt, then createNewFile.
 * readCache runs the same steps backwards, through getFileContent, HHDes.decrypt and Gson. Errors
 * are logged and swallowed, so callers get null or nothing, never an exception.
 */
package app.galmenix.com.hhsdk.cache;

import android.content.Context;

import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class HHCacheFile {

    public static void clearAll(Context context) {
        File root = HHCacheUtils.getCacheDirectory(context);
        // A missing root means there is nothing to clear. Otherwise the root directory itself is
        // deleted along with its contents.
        if (!root.exists()) return;
        delete(root);
    }

    public static void createNewFile(String path, byte[] bytes) {
        File file = createNewFile(path);
        // Passing append false truncates the file, so it holds only these bytes.
        try (FileOutputStream fos = new FileOutputStream(file, false)) {
            fos.write(bytes);
        } catch (IOException e) {
            Logger.e(e, "createNewFile error");
        }
    }
    
    public static void delFiles(ArrayList<String> paths) {
        if (paths == null) return;
        if (HHConfig.debug) Logger.e("start remove local file");
        for (String p : paths) {
            delete(new File(p));
        }
        if (HHConfig.debug) Logger.e("remove local file success");
    }

    /**
     * Children are deleted before their directory, because File.delete fails on a directory that
     * is not empty. A path that is neither a file nor a directory, such as a missing one, is
     * skipped. Delete results are ignored.
     */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < files.length; i++) {
                    delete(files[i]);
                }
                file.delete();
            }
        }
    }

    /**
     * mkdir creates only the last level, so this works only if the cache root already exists.
     */
    public static String getCacheDir(Context context, String key) {
        String cacheKey = HHStringUtils.getSHA1(key);
        String cacheDir = HHCacheUtils.getCacheDirectory(context).getAbsolutePath() + File.separator + cacheKey;
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return cacheDir;
    }

    public static byte[] getFileContent(String path) {
        File file = new File(path);
        if (!file.exists()) return null;
        byte[] data = null;
        try {
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
                int len = (int) file.length();
                data = new byte[len];
                in.read(data, 0, len);
                in.close();
            }
        } catch (IOException io) {
            Logger.e("getFileContent error: " + io.getMessage());
            return null;
        }
        return data;
    }

    public static long getFolderSize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        // listFiles gives null for a path that is not a directory or cannot be read, so the size
        // is 0. Example: a 10-byte file plus a subfolder holding a 5-byte file sums to 15.
        if (fileList == null) return 0;
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    public static Object readCache(String path, Class cls) {
        try {
            // For a missing file getFileContent returns null, so this constructor throws and the
            // catch returns null.
            String des = new String(getFileContent(path));
            String json = HHDes.decrypt(des);
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            Logger.e(e, "read cache error");
        }
        return null;
    }

    public static void saveFile(String path, Object o) {
        try {
            String json = new Gson().toJson(o);
            String des = HHDes.encrypt(json);
            createNewFile(path, des.getBytes());
        } catch (Exception e) {
            Logger.e(e, "save file error");
        }
    }

    public static File createNewFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger.e(e, "createNewFile error");
            }
        }
        return file;
    }
}
