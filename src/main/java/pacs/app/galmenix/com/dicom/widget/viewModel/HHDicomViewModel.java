/*
 * Holds the state behind HHDicomView: the image URL, the DICOM file and its decoder, the current
 * bitmaps, the drawing-mode flags and the drag position. A drag shifts the DICOM window width by
 * dx and the level by dy, each scaled by the decoder, or shifts a plain image's brightness by dy.
 * Each new bitmap is stored in cachedBitmap under the object's lock after the old one is recycled.
 * Window values are saved in shared preferences under preferenceKey as "ww,wl" and read back by
 * getCacheConfig.
 */
package pacs.app.galmenix.com.dicom.widget.viewModel;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;

import pacs.app.galmenix.com.dicom.HHDicomWL;
import pacs.app.galmenix.com.dicom.model.HHDicomFile;
import pacs.app.galmenix.com.dicom.service.parser.HHDicomDecode;

public class HHDicomViewModel extends BaseObservable {

    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> caption= new ObservableField<>();
    public HHDicomDecode decoder;
    public HHDicomWL lastConfig;
    public String preferenceKey;
    public final ObservableBoolean fileLoadRequested = new ObservableBoolean();
    public HHDicomFile dicomFile;

    public final ObservableBoolean bitmapRefreshNeeded = new ObservableBoolean();
    public Bitmap cachedBitmap;
    public Bitmap overlayBitmap;

    public ObservableBoolean ellipseMode = new ObservableBoolean();
    public ObservableBoolean pointMode = new ObservableBoolean();

    public boolean dicomLoaded = false;
    /**
     * Last drag position; -1 means none has been recorded.
     */
    public float lastX=-1,lastY=-1;
    public boolean gesturePending = false;

    public boolean configCached = false;

    /**
     * Accumulates across drags and is not cleared by reset.
     */
    public int brightness = 0;
    //MARK: Public interface for the view model
    public boolean haveDicomFile() {
        return dicomFile != null && decoder != null;
    }

    /**
     * Leaves brightness, preferenceKey, lastConfig and configCached untouched.
     */
    public void reset() {
        this.dicomLoaded = false;
        this.decoder = null;
        this.dicomFile = null;
        this.lastX = -1;
        this.lastY = -1;
        recycleBitmap();
        recycleOverlayBitmap();
    }

    public void loadDicomFile() {
        if (dicomFile != null) {
            decoder = new HHDicomDecode(dicomFile);
            dicomLoaded = true;
        }
    }

    public void recordGesture(MotionEvent event) {
        // Only X is stored here; Y is re-based on the first move by applyPendingGesture.
        lastX = event.getX();
        gesturePending = true;
    }

    public Bitmap doGesture(MotionEvent event) {
        applyPendingGesture(event);

        // Example: lastX 100 and event X 130 give dx 30, and with decoder.scaleX 2 the width rises
        // by 60.
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        lastY = event.getY();
        lastX = event.getX();

        adjustWindow(dx, dy);
        return createBitmap();
    }

    public Bitmap doGestureImage(MotionEvent event,Bitmap img) {
        //操作图片
        if (img == null) return null;
        recycleBitmap();
        // The filter works on a mutable RGB_565 copy, so img itself is not altered.
        Bitmap source = img.copy(Bitmap.Config.RGB_565, true);
        applyPendingGesture(event);
        float dy = event.getY() - lastY;
        lastY = event.getY();
        lastX = event.getX();
        // Half the vertical move, truncated toward zero: dy 10 adds 5, and a move under 2 px adds
        // nothing.
        brightness += (int) (dy * 0.5);
        Filter filter = new Filter();
        filter.addSubFilter(new BrightnessSubFilter(brightness));
        synchronized (this) {
            cachedBitmap = filter.processFilter(source);
            return cachedBitmap;
        }
    }

    public Bitmap updateDicomWC(int ww,int wl) {
        // Requires dicomFile and a decoder, because createBitmap decodes with them.
        dicomFile.ww =ww;
        dicomFile.wl =wl;
        return createBitmap();
    }

    public void setLastDicomConfig(int ww, int wl) {
        lastConfig = new HHDicomWL(ww, wl);
    }

    public HHDicomWL getCacheConfig() {
        if (preferenceKey == null) return null;
        String value = HHSharedPreferences.getValue(preferenceKey);
        String[] arr = value.split(",");
        // Example: a stored "400,40" yields width 400 and level 40; a value without a comma yields
        // null.
        if (arr.length > 1) {
            return new HHDicomWL(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
        }
        return null;
    }

    public void cacheConfig(int ww, int wl) {
        if (TextUtils.isEmpty(preferenceKey)) return;
        String value = ww +","+ wl;
        HHSharedPreferences.putString(preferenceKey, value);
        configCached = true;
    }

    public void resetConfig() {
        if (preferenceKey == null) return;
        HHSharedPreferences.removeKey(preferenceKey);
    }

    public final void adjustWindow(float dx, float dy) {
        // Records the values before the change, even when there is no decoder and nothing changes.
        setLastDicomConfig(dicomFile.ww, dicomFile.wl);
        if (decoder == null) return;
        dicomFile.ww += (int) (dx*decoder.scaleX);
        dicomFile.wl += (int) (dy*decoder.scaleY);
        // The width is kept at 1 or more; the level has no bound.
        if (dicomFile.ww < 1) {
            dicomFile.ww = 1;
        }
        // Every adjustment is persisted, provided preferenceKey is not empty.
        cacheConfig(dicomFile.ww, dicomFile.wl);
    }

    public Bitmap createBitmap() {
        // The old bitmap is recycled before decoding, so any earlier holder of cachedBitmap must
        // not draw it again.
        recycleBitmap();
        synchronized (this) {
            cachedBitmap = decoder.image(dicomFile.ww, dicomFile.wl);
            return cachedBitmap;
        }
    }

    public final void applyPendingGesture(MotionEvent event) {
        // On the first move after recordGesture, lastY becomes the event's Y, so that move's dy is
        // 0.
        if (gesturePending) {
            lastY = event.getY();
            gesturePending = false;
        }
    }

    public final void recycleBitmap() {
        synchronized (this) {
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
        }
    }

    public final void recycleOverlayBitmap() {
        synchronized (this) {
            if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                overlayBitmap.recycle();
            }
            overlayBitmap = null;
        }
    }
}
