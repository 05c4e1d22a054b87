/*
 * Keeps objects on disk under string keys. init must run first, because each call maps its key to
 * a file in the folder init sets. The direct put, get, contains and delete are synchronized. The
 * async variants queue them on one worker thread in submission order and post results through the
 * main-looper handler. get refreshes a file's modified time, which trim, run after each put, uses
 * to pick files to delete.
 */
package app.galmenix.com.hhsdk.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small disk cache of objects kept as JSON, one file a key. When the cache grows past its
 * size, the files used longest ago go first. The async calls answer on the main thread.
 */
public class Reservoir {
    private static File dir;
    private static long maxBytes;
    private static final Gson gson = new Gson();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized void init(Context context, long bytes) throws IOException {
        dir = new File(context.getCacheDir(), "reservoir");
        // This fails only when the folder is missing and cannot be made; an existing folder is
        // reused with its files.
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        maxBytes = bytes;
    }

    private static File file(String key) throws IOException {
        if (dir == null) throw new IOException("Reservoir is not initialised");
        // The hex hash prefix keeps keys apart when they sanitize alike: "a/b" and "a_b" both
        // become "a_b", but their hashes differ.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }

    public static synchronized void put(String key, Object object) throws IOException {
        Files.write(file(key).toPath(), gson.toJson(object).getBytes(StandardCharsets.UTF_8));
        // The new file is the most recent, so it sorts last. It is deleted only if the total still
        // exceeds maxBytes after every older file is gone.
        trim();
    }

    public static synchronized <T> T get(String key, Class<T> type) throws IOException {
        File f = file(key);
        if (!f.exists()) throw new FileNotFoundException(key);
        // Touching the file marks it as recently used, so trim keeps it over files not read since.
        f.setLastModified(System.currentTimeMillis());
        return gson.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), type);
    }

    public static synchronized boolean contains(String key) throws IOException {
        return file(key).exists();
    }

    public static synchronized void delete(String key) throws IOException {
        File f = file(key);
        if (f.exists() && !f.delete()) throw new IOException("cannot delete " + key);
    }

    private static void trim() {
        File[] files = dir.listFiles();
        // listFiles returns null when the folder cannot be listed, and trimming is then skipped.
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        // Oldest first: for example, three 40-byte files with maxBytes 100 give a total of 120, so
        // only the oldest is deleted, leaving 80.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > maxBytes && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        worker.execute(() -> {
            try {
                put(key, object);
                main.post(callback::onSuccess);
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }

    public static <T> void getAsync(final String key, final Class<T> type, final ReservoirGetCallback<T> callback) {
        worker.execute(() -> {
            try {
                T value = get(key, type);
                // A missing key makes get throw FileNotFoundException, so the callback reaches
                // onFailure and never gets a null value.
                main.post(() -> callback.onSuccess(value));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }

    public static void deleteAsync(final String key, final ReservoirDeleteCallback callback) {
        worker.execute(() -> {
            try {
                delete(key);
                main.post(callback::onSuccess);
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }
}
