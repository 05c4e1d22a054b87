/*
 * Compresses a list of image files one at a time with Luban while a spinner HUD is shown, collects
 * the output paths, and hands them to a listener once every file succeeds. compress resets the
 * counters, stores the list and starts at index 0. Each onSuccess records the result and starts
 * the file at index successCount, so results follow input order. When all files are done, the
 * sources may be deleted, the HUD is hidden and the listener gets the paths; the first error ends
 * the chain. When HHImageConfig.enabled is false, the input paths are returned unchanged.
 */
package pacs.app.galmenix.com.media.image;

import android.content.Context;

import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.config.HHConfig;

import com.google.common.collect.Lists;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import pacs.app.galmenix.com.media.image.luban.Luban;
import pacs.app.galmenix.com.media.image.luban.OnCompressListener;

public class HHImageCompress implements OnCompressListener {
    public final Context appContext;
    public final Context context;

    public HHImageCompress(Context context) {
        // Luban gets the application context when one exists, while the HUD uses the context
        // passed in.
        if (context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }
        this.context = context;
    }

    public int total;
    public int successCount;
    /**
     * With the default of true, source files are deleted after every file succeeds.
     */
    public boolean mDelAfterCompress = true;
    public KProgressHUD progressHud;
    public HHImageCompressListener listener;

    public ArrayList sourcePaths;
    public ArrayList resultPaths;

    public void compress(ArrayList<String> paths, HHImageCompressListener listener) {
        if (!HHImageConfig.enabled) {
            // Returned synchronously, with no HUD shown.
            listener.onSuccess(paths);
            return;
        }
        total = paths.size();
        successCount = 0;
        this.listener = listener;
        resultPaths = Lists.newArrayList();
        showHud();
        sourcePaths = paths;
        // An empty list starts no compression, so neither listener method is called from here.
        compressAt(0);
    }

    public final void compressAt(int index) {
        // Skips a null list (cleared by deleteSources), an empty list or an index past the end;
        // otherwise one file is compressed and this object receives its result.
        if (sourcePaths != null && !sourcePaths.isEmpty() && index < sourcePaths.size()) {
            if (HHConfig.debug) Logger.e("file compress path", sourcePaths.get(index));
            File f = new File((String) sourcePaths.get(index));
            Luban.with(appContext).load(f).setCompressListener(this).launch();
        }
    }

    public final void createHud() {
        progressHud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
    }

    public void hideHud() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    public void showHud() {
        // The HUD is created once and reused; its label is cleared on each show.
        if (progressHud == null) createHud();
        progressHud.setLabel(null);
        progressHud.show();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        successCount++;
        resultPaths.add(file.getAbsolutePath());
        if (HHConfig.debug) Logger.e("success path", file.getAbsolutePath());
        if (successCount == total) {
            if (mDelAfterCompress) deleteSources();
            hideHud();
            listener.onSuccess(resultPaths);
        } else {
            // Files are compressed one after another
            compressAt(successCount);
        }
    }

    @Override
    public void onError(Throwable e) {
        // One failure ends the chain: later files are not compressed and the sources are not
        // deleted.
        hideHud();
        listener.onError(e.toString());
    }

    public final void deleteSources() {
        // Originals are deleted only outside debug builds; sourcePaths is cleared either way.
        if (!HHConfig.debug) {
            HHCacheFile.delFiles(sourcePaths);
        }
        sourcePaths = null;
    }

    public void setDelAfterCompress(boolean del) {
        mDelAfterCompress = del;
    }


    public interface HHImageCompressListener {
        void onSuccess(ArrayList<String> paths);

        void onError(String error);
    }
}
