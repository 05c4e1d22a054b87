/*
 * Holds the state of one DICOM series window: its file names, series uid, window width/level,
 * current index and observable fields that the layout binds to. Scrolling to a position builds the
 * rendered-image URL for that frame from the current width/level and refreshes the index and
 * series texts, while autoDownload prefetches every rendered frame and drives the loading
 * progress. After a 1.5 s delay started by prepareLoadDicomFile, the raw DICOM file of the current
 * frame is fetched through the downloader from getInstance(context); a finished download whose URL
 * matches the caption is parsed on an AsyncTask and handed to dicomViewModel. Auto-play raises
 * progressIndex every 300 ms until the last frame, then posts a stop event. In point mode a map
 * from file name to spatial info supports cross-window localisation; the constructor registers the
 * download listener and destory removes it.
 */
package pacs.app.galmenix.com.dicom.widget.viewModel;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.dicom.HHDicomConstants;
import pacs.app.galmenix.com.dicom.HHDicomEvent;
import pacs.app.galmenix.com.dicom.HHDicomWL;
import pacs.app.galmenix.com.dicom.model.HHDicomFile;
import pacs.app.galmenix.com.dicom.model.HHDicomSpaceModel;
import pacs.app.galmenix.com.dicom.service.download.HHDicomFileDownloader;
import pacs.app.galmenix.com.dicom.service.download.HHDicomGlideLoader;
import pacs.app.galmenix.com.dicom.service.parser.DicomSpaceInfo;

public class HHDicomWindowViewModel extends BaseObservable {
    public String seriesUid;
    public ArrayList fileNames;
    public int seriesNumber;
    public int windowWidth;
    public int windowLevel;
    public HHDicomInfoAllParamViewModel infoParams = new HHDicomInfoAllParamViewModel();
    /**
     * Index of the frame now shown; getImageUrl sets it, and the raw-file download and the space
     * lookup both use it to pick the file name.
     */
    public int loadIndex;
    public boolean autoLoadEnabled;
    public Timer playTimer;
    public Timer loadTimer;
    public int pendingIndex;
    /**
     * While false, prepareLoadDicomFile does nothing; updateImageinfo clears it when either image
     * side exceeds 900 px.
     */
    public boolean imageSizeLimited;
    public String localizerFileName;
    public int cachedCount;
	/**
	 * File name to DicomSpaceInfo; stays null until buildSpaceMap runs.
	 */
	public HashMap spaceInfoMap;
    public HHDicomLoadingViewModel loadingViewModel = new HHDicomLoadingViewModel();

    public HHDicomWindowViewModel(Context context) {
        this.context = context;

        HHDicomFileDownloader.getInstance(context).addListener(downloadListener);
    }

    public ObservableField indexText = new ObservableField();
    public ObservableBoolean downloading = new ObservableBoolean();
    /**
     * Requested frame index; playNext, syncProgressByName and the view's one-step scroll change
     * the frame by setting this rather than calling scroll.
     */
    public ObservableInt progressIndex = new ObservableInt();
    public HHDicomViewModel dicomViewModel = new HHDicomViewModel();
    public final Context context;
    /**
     * Local paths of rendered frames fetched by autoDownload; its size is the loaded count that
     * updateProgress shows.
     */
    public final ArrayList downloadedImages = Lists.newArrayList();

    public ArrayList spaceModels;

    public boolean useHttps = false;

    public final HHDicomFileDownloader.HHDicomFileDownloadListener downloadListener = new HHDicomFileDownloader.HHDicomFileDownloadListener() {
        @Override
        public void onSuccess(String url) {
            // Only the URL last put into caption by downloadCurrentFile is parsed, so a download
            // for a frame the user has already left is ignored.
            if(TextUtils.equals(url, dicomViewModel.caption.get())) {
                parseDicom(url);
            }

        }

        @Override
        public void onFail(String url, String reason) {
            // A failure only clears the busy flag; nothing is retried here.
            downloading.set(false);
        }
    };

    public void autoDownload() {
        // Clearing first restarts the loaded count at zero, because every call downloads each file
        // again.
        downloadedImages.clear();
        if(fileNames == null) {
            return;
        }
        for(Object item : fileNames) {
            String fileName = (String) item;
            // The URL carries the current width and level, so after a WW/WL change autoDownload
            // fetches a different set of images.
            String url = HHDicomConstants.createDicomImageUrl(useHttps, seriesUid, fileName, windowWidth, windowLevel);
            Logger.e(url);
            HHDicomGlideLoader.download(context, url, new HHDicomGlideLoader.ImageDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    downloadedImages.add(path);
                    updateProgress();
                }
            });
        }
    }

    /**
     * Toggle: a running playback is stopped and false returned; otherwise playback starts and true
     * is returned.
     */
    public boolean autoPlay() {
        if(playTimer != null) {
            stopPlay();
            return false;
        }

        // Daemon timer; the first tick runs at once and later ones every 300 ms, each on the
        // timer's own thread.
        playTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                playNext();
            }
        };

        playTimer.schedule(task, 0, 300);

        return true;
    }

    /**
     * Copies series identity, window settings and counters; study and patient params are shared,
     * while window and image params start empty. fileNames and spaceModels are the same list
     * objects; loadIndex and spaceInfoMap are not copied, so the clone starts at frame 0 and
     * builds its space map again when needed.
     */
    public HHDicomWindowViewModel cloneSelf() {
        HHDicomWindowViewModel model = new HHDicomWindowViewModel(context);
        model.infoParams.studyParam.set(infoParams.studyParam.get());
        model.infoParams.patientParam.set(infoParams.patientParam.get());
        model.infoParams.windowParam.set(new HHDicomParamViewModel());
        model.infoParams.imageParam.set(new HHDicomParamViewModel());
        model.seriesNumber = seriesNumber;
        model.fileNames = fileNames;
        model.windowLevel = windowLevel;
        model.windowWidth = windowWidth;
        model.seriesUid = seriesUid;
        model.pendingIndex = pendingIndex;
        model.cachedCount = cachedCount;
        model.spaceModels = spaceModels;
        model.useHttps = useHttps;
        model.initLoadingViewModel();

        return model;
    }

    /**
     * Cancels any pending raw download and resets the dicom view model, unregisters the download
     * listener, then stops playback.
     */
    public void destory() {
        releaseResources();
        resetLoadState();
        HHDicomFileDownloader.getInstance(context).removeListener(downloadListener);
        stopPlay();
    }

    /**
     * Builds the map on first use when space models exist; returns null when there are none.
     */
    public HashMap<String, DicomSpaceInfo> getAllSpace() {
        if(spaceInfoMap == null && spaceModels != null) {
            buildSpaceMap();
        }

        return spaceInfoMap;
    }

    /**
     * Prefers the width/level of the parsed file; before a file is parsed it falls back to the
     * series values.
     */
    public HHDicomWL getCurrentDicomConfig() {
        if(dicomViewModel != null && dicomViewModel.dicomFile != null) {
            return new HHDicomWL(dicomViewModel.dicomFile.ww, dicomViewModel.dicomFile.wl);
        }

        return new HHDicomWL(windowWidth, windowLevel);
    }

    /**
     * Needs fileNames set and loadIndex inside it, otherwise the list access throws.
     */
    public String getCurrentFileName() {
        return (String) fileNames.get(loadIndex);
    }

    public DicomSpaceInfo getCurrentSpaceInfo() {
        if(spaceInfoMap == null) {
            return null;
        }

        // Returns null past the end of the list instead of throwing.
        if(loadIndex >= fileNames.size()) {
            return null;
        }

        String fileName = (String) fileNames.get(loadIndex);
        return (DicomSpaceInfo) spaceInfoMap.get(fileName);
    }

    public int getLoadIndex() {
        return loadIndex;
    }

    public String getLocalizerUrl() {
        return HHDicomConstants.createDicomImageUrl(useHttps, seriesUid, localizerFileName, windowWidth, windowLevel);
    }

    public DicomSpaceInfo getSpaceInfoByName(String fileName) {
        if(spaceInfoMap != null) {
            return (DicomSpaceInfo) spaceInfoMap.get(fileName);
        }

        return null;
    }

    public final void releaseResources() {
        // Nothing to release at this level.
    }

    /**
     * Order matters: totals and the WW/WL text are set first, then scroll(0) sets loadIndex to 0
     * and the first image URL.
     */
    public void initLoadingViewModel() {
        loadingViewModel.totalText.set(String.valueOf(getFileCount()));
        updateDicomWW(windowWidth, windowLevel);
        updateProgress();
        scroll(0);
    }

    /**
     * Cancels a delayed raw download that has not fired yet, so only the latest request can start.
     */
    public final void resetLoadState() {
        if(loadTimer != null) {
            loadTimer.cancel();
        }

        loadTimer = null;
        downloading.set(false);
        dicomViewModel.fileLoadRequested.set(false);
        dicomViewModel.reset();
    }

    /**
     * Replaces the whole map each time; if two models share a name, the later one wins.
     */
    public final void buildSpaceMap() {
        HashMap map = new HashMap();

        ArrayList<HHDicomSpaceModel> models = spaceModels;
        for(HHDicomSpaceModel model : models) {
            map.put(model.name, HHDicomSpaceConvert.convertSpace(model));
        }

        spaceInfoMap = map;
    }

    /**
     * In point mode no raw file is fetched. The caption holds the URL so the listener can match
     * the finished download to it.
     */
    public final void downloadCurrentFile() {
        if(dicomViewModel.pointMode.get()) {
            return;
        }

        this.downloading.set(true);
        String url = HHDicomConstants.createDicomFileUrl(seriesUid, (String) fileNames.get(loadIndex));
        dicomViewModel.caption.set(url);

        HHDicomFileDownloader.getInstance(context).downloadDicomFile(url);
    }

    public final int getFileCount() {
        if(fileNames != null) {
            return fileNames.size();
        }

        return 0;
    }

    /**
     * For example, seriesNumber 3 and position 5 give "Se:3 Im:5"; scroll passes the 1-based
     * position.
     */
    public final String getSeriesImageText(int position) {
        return "Se:" + seriesNumber + " Im:" + position;
    }

    /**
     * Side effects: it moves loadIndex and copies any cached width/level into the series fields,
     * so later URLs and clones use them.
     */
    public final String getImageUrl(int index) {
        loadIndex = index;

        HHDicomWL config = dicomViewModel.getCacheConfig();
        if(config != null) {
            windowWidth = config.ww;
            windowLevel = config.wl;
        }

        return HHDicomConstants.createDicomImageUrl(useHttps, seriesUid, (String)fileNames.get(index), windowWidth, windowLevel);
    }

    public final void parseDicom(String url) {
        HHParserDicomTask task = new HHParserDicomTask();
        task.execute(url);
    }

    /**
     * Each call restarts the 1.5 s timer, so while frames change quickly only the frame the user
     * stays on is downloaded; downloadCurrentFile then runs on the timer thread.
     */
    public void prepareLoadDicomFile() {
        if(!imageSizeLimited) {
            return;
        }

        resetLoadState();
        loadTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                downloadCurrentFile();
            }
        };

        loadTimer.schedule(task, 1500);
    }

    /**
     * With 10 files and loadIndex 9, 10 is not below 10, so the stop event is posted and the timer
     * cancelled.
     */
    public final void playNext() {
        if((loadIndex + 1) < getFileCount()) {
            progressIndex.set(loadIndex + 1);
        } else {
            //定时器播放有播放到最后一帧的
            EventBus.getDefault().post(new HHDicomEvent(HHDicomEvent.HHDicomEventType.dicomAutoStopPlay));
            stopPlay();
        }
    }

    public final void stopPlay() {
        if(playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    /**
     * Puts the width/level remembered by dicomViewModel back into the series fields, so the next
     * URLs use them.
     */
    public void resetLastDicomConfig() {
        if(dicomViewModel != null && dicomViewModel.lastConfig != null) {
            HHDicomWL config = dicomViewModel.lastConfig;
            windowWidth = config.ww;
            windowLevel = config.wl;
        }
    }

    /**
     * With 3 of 12 loaded: text "3/" and progress 100*3/12 = 25; multiplying first keeps integer
     * division from giving 0.
     */
    public final void updateProgress() {
        int currentSize = downloadedImages.size();
        loadingViewModel.loadedText.set(currentSize + "/");
        loadingViewModel.progress.set(100 * currentSize / getFileCount());
    }

    /**
     * Positions past the end are ignored. The shown index is 1-based: position 0 of 12 gives
     * "1/12".
     */
    public void scroll(int position) {
        if(position < getFileCount()) {
            dicomViewModel.imageUrl.set(getImageUrl(position));

            position = position + 1;
            int total = getFileCount();
            indexText.set(position + "/" + total);

            // Each link of the chain is checked, since the image param may not be set yet.
            if(infoParams != null && infoParams.imageParam != null && infoParams.imageParam.get() != null && ((HHDicomParamViewModel) infoParams.imageParam.get()).seriesInfo != null) {
                ((HHDicomParamViewModel) infoParams.imageParam.get()).seriesInfo.set(getSeriesImageText(position));
            }
        }
    }

    /**
     * Each time point mode is turned on the map is rebuilt from spaceModels.
     */
    public void spaceModel(boolean pointModel) {
        dicomViewModel.pointMode.set(pointModel);
        if(pointModel && spaceModels != null) {
            buildSpaceMap();
        }
    }

    /**
     * Moves to the first file with the given name; empty or unknown names change nothing.
     */
    public void syncProgressByName(String fileName) {
        if(TextUtils.isEmpty(fileName)) {
            return;
        }

        if(fileNames == null) {
            return;
        }

        for(Object item : fileNames) {
            String name = (String) item;
            if(TextUtils.equals(fileName, name)) {
                int pos = fileNames.indexOf(name);
                scroll(pos);
                progressIndex.set(pos);
                return;
            }
        }
    }

    /**
     * A default config takes the series width/level. The parsed file, the cache and the bitmap
     * refresh flag are only updated once a file has been loaded.
     */
    public void updateDicomConfig(HHDicomWL config) {
        if(config.isDefault()) {
            config.wl = windowLevel;
            config.ww = windowWidth;
        }

        updateDicomWW(config.ww, config.wl);

        if(dicomViewModel.dicomLoaded) {
            dicomViewModel.dicomFile.ww = config.ww;
            dicomViewModel.dicomFile.wl = config.wl;

            dicomViewModel.cacheConfig(config.ww, config.wl);
            dicomViewModel.bitmapRefreshNeeded.set(true);
        }
    }

    /**
     * For example, 400 and 40 give "WW:400 WL:40".
     */
    public void updateDicomWW(int window, int level) {
        ((HHDicomParamViewModel) infoParams.windowParam.get()).windowInfo.set("WW:" + window + " WL:" + level);
    }

    public void updateImageinfo(int width, int height) {
        if(width > 900 || height > 900) {
            imageSizeLimited = false;
        }
        ((HHDicomParamViewModel) infoParams.imageParam.get()).imageSize.set(width + " x " + height);
    }

    /**
     * Parses the downloaded file in the background; onPostExecute then applies the result on the
     * main thread.
     */
    public class HHParserDicomTask extends AsyncTask<String, Integer, HHDicomFile> {
        public HHParserDicomTask() {
        }

        @Override
        public HHDicomFile doInBackground(String... urls) {
            return HHDicomFileDownloader.getInstance(context).parser(urls[0]);
        }

        @Override
        public void onPostExecute(HHDicomFile dicomFile) {
            // A null result keeps the previous file, but the busy flag is cleared either way.
            if(dicomFile != null) {
                dicomViewModel.dicomFile = dicomFile;
                dicomViewModel.fileLoadRequested.set(true);
            }

            downloading.set(false);
        }
    }
}
