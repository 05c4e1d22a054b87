/*
 * Downloads DICOM JSON files to a cache path derived from each URL and reports every finished or
 * failed URL to the registered listeners. A URL whose file is already cached is reported as a
 * success at once, with no network request. Any other URL becomes a task on a shared
 * FileDownloadQueueSet, whose one listener, set up in init, forwards completed and error callbacks
 * to dispatchSuccess and dispatchFail. parser then reads the cached file with Gson and returns its
 * data, deleting the file if it cannot be read. getInstance keeps one process-wide instance, built
 * on the application context where one exists.
 */
package pacs.app.galmenix.com.dicom.service.download;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import pacs.app.galmenix.com.dicom.model.HHDicomFile;
import pacs.app.galmenix.com.dicom.model.HHDicomJsonFile;
import pacs.app.galmenix.com.dicom.service.cache.HHDicomCache;

public class HHDicomFileDownloader {
    public FileDownloadQueueSet queueSet;
    /**
     * Each URL outcome is sent to every listener in this list; the dispatch methods loop over a
     * copy, so a listener may add or remove listeners inside its own callback.
     */
    public final ArrayList<HHDicomFileDownloadListener> listeners = Lists.newArrayList();
    public Context context;

    public static HHDicomFileDownloader instance;

    public HHDicomFileDownloader(Context context) {
        init(context);
    }

    /**
     * Later calls return the first instance and ignore their context argument. The application
     * context is used when available so that the shared instance does not keep an activity
     * context.
     */
    public static HHDicomFileDownloader getInstance(Context context) {
        if (instance == null) {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            instance = new HHDicomFileDownloader(context);
            instance.init(context);
        }
        return instance;
    }

    public final String getCachePath(String url) {
        return HHDicomCache.createPath(url, context);
    }

    /**
     * Acts on the FileDownloader singleton as a whole rather than on queueSet; the registered
     * listeners stay in place.
     */
    public void cancel() {
        FileDownloader.getImpl().clearAllTaskData();
    }

    public void addListener(HHDicomFileDownloadListener listener) {
        listeners.add(listener);
    }

    public final void init(Context context) {
        this.context = context;
        this.queueSet = new FileDownloadQueueSet(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                dispatchSuccess(task.getUrl());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                dispatchFail(e.getMessage(), task.getUrl());
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        });
        // Progress callbacks are turned off because only the completed and error callbacks pass
        // anything on.
        queueSet.disableCallbackProgressTimes();
    }

    /**
     * Only removes listeners; queued downloads keep running, but their results then reach no one.
     */
    public void destory() {
        listeners.clear();
    }

    /**
     * When the cache file exists, onSuccess fires synchronously on the caller's thread before this
     * method returns. Otherwise the result arrives later through the queue listener.
     */
    public void downloadDicomFile(String url) {
        final String path = HHDicomCache.createPath(url, context);
        if (fileExists(path)) {
            dispatchSuccess(url);
            return;
        }
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path);
        // Each call queues one task and starts the set again for it.
        queueSet.downloadTogether(task);
        queueSet.start();
    }

    public final void dispatchSuccess(final String url) {
        ArrayList<HHDicomFileDownloadListener> list = new ArrayList<>(this.listeners);
        for (HHDicomFileDownloadListener item : list) {
            item.onSuccess(url);
        }
    }

    public final void dispatchFail(final String error, final String url) {
        ArrayList<HHDicomFileDownloadListener> list = new ArrayList<>(this.listeners);
        for (HHDicomFileDownloadListener item : list) {
            item.onFail(error, url);
        }
    }

    public final boolean fileExists(String path) {
        try {
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the cache file is missing. Any read or parse failure lands in the catch
     * block. This includes a null result from Gson on an empty file, which fails when data is
     * read. The file is then deleted, so the next downloadDicomFile call fetches it again instead
     * of reporting a cached success.
     */
    public HHDicomFile parser(String url) {
        File file = new File(getCachePath(url));
        try {
            if (!file.exists()) return null;
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(getCachePath(url)), StandardCharsets.UTF_8);
                 BufferedReader bufferedReader = new BufferedReader(reader)) {
                HHDicomJsonFile dicomJsonFile = new Gson().fromJson(bufferedReader, HHDicomJsonFile.class);
                reader.close();
                bufferedReader.close();
                return dicomJsonFile.data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file.exists()) {
            file.delete();
        }
        return null;
    }

    public void removeListener(HHDicomFileDownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Both callbacks carry the URL, so a single listener can tell apart many downloads running at
     * once.
     */
    public interface HHDicomFileDownloadListener {
        void onSuccess(String url);

        void onFail(String error, String url);
    }

}
