/*
 * Shows either a plain image loaded from a URL or a decoded DICOM image. A drag changes the DICOM
 * window width and level, or the plain image's brightness. setViewModel must run before any touch
 * or callback, because every handler reads viewModel. It registers property callbacks that reload
 * the image, load the DICOM file, rebuild the bitmap and switch the drawing overlay between
 * ellipse and point modes. Bitmap work is posted to the image view's message queue. Results go to
 * the host through the optional DicomImageObserver, and an EventBus event is posted when a drawn
 * shape completes.
 */
package pacs.app.galmenix.com.dicom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;

import app.galmenix.com.hhsdk.config.HHConfig;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.databinding.HhDicomImageViewBinding;
import pacs.app.galmenix.com.dicom.HHDicomEvent;
import pacs.app.galmenix.com.dicom.service.download.HHDicomGlideLoader;
import pacs.app.galmenix.com.dicom.service.parser.DUtils;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomViewModel;

import uk.co.senab.photoview.PhotoViewAttacher;

public class HHDicomView extends RelativeLayout implements HHDicomCanvasView.HHDicomCanvasListener {

    public HhDicomImageViewBinding binding;
    public HHDicomViewModel viewModel;
    /**
     * Optional host listener; every use checks it for null first.
     */
    public DicomImageObserver observer;

    public HHDicomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //MARK: DicomView 操作
    public void changeDicomConfig(int ww, int wl) {
        // Ignored until loadDicomFile has created a decoder; posting moves the bitmap rebuild onto
        // the image view's UI queue.
        if (viewModel.dicomLoaded) {
            binding.dicomImage.post(() -> updateWindowLevel(ww, wl));
        }
    }

    public void clearDraw() {
        // The canvas is visible only in ellipse or point mode; passing true also clears
        // ellipseMode, whose callback then hides the canvas.
        if (binding.dicomCanvas.getVisibility() == View.VISIBLE) {
            resetDrawing(true);
        }
    }

    public void drawPoint(Point p) {
        // The point is mapped against the image view by DUtils.resumePoint before the canvas draws
        // it.
        p = DUtils.resumePoint(p, binding.dicomImage);
        binding.dicomCanvas.drawPoint(p);
    }

    /**
     * Each call adds a new set of callbacks and never removes earlier ones, so binding the same
     * view model twice makes every handler run twice.
     */
    public final void bindViewModelObservers() {
        viewModel.imageUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                reloadImage();
            }
        });

        viewModel.fileLoadRequested.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadDicomIfReady();
            }
        });

        Observable.OnPropertyChangedCallback refreshCallback =new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback also fires when refreshBitmap sets the flag back to false, so this
                // check stops that second notification from rebuilding the bitmap again.
                if (viewModel.bitmapRefreshNeeded.get()) {
                    binding.dicomImage.post(() -> refreshBitmap());

                }
            }
            private void refreshBitmap() {
                binding.dicomImage.setImageBitmap(viewModel.createBitmap());
                // ObservableBoolean notifies only when its value changes, so the flag is reset to
                // let the next set(true) trigger another refresh.
                viewModel.bitmapRefreshNeeded.set(false);
            }
        };
        viewModel.bitmapRefreshNeeded.addOnPropertyChangedCallback(refreshCallback);

        viewModel.ellipseMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The ellipse and point callbacks each set canvas visibility on their own, so
                // whichever mode changed last decides whether the canvas shows; the ROI text
                // simply follows the canvas.
                binding.dicomCanvas.setVisibility(viewModel.ellipseMode.get() ? View.VISIBLE : View.GONE);
                binding.roiText.setVisibility(binding.dicomCanvas.getVisibility());
                if (viewModel.ellipseMode.get()) {
                    binding.dicomCanvas.setDrawer(HHDicomCanvasView.Drawer.ELLIPSE);
                    binding.dicomCanvas.pointMode = false;
                }
            }
        });

        viewModel.pointMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.dicomCanvas.setVisibility(viewModel.pointMode.get() ? View.VISIBLE : View.GONE);
                if (viewModel.pointMode.get()) {
                    binding.dicomCanvas.setDrawer(HHDicomCanvasView.Drawer.POINT);
                    binding.dicomCanvas.pointMode = true;
                }
            }
        });
    }

    /**
     * Clearing the paths and then redrawing leaves an empty canvas; with false the current drawing
     * mode is kept, which reDraw relies on.
     */
    public final void resetDrawing(boolean resetViewModel) {
        binding.dicomCanvas.clearAllPath();
        binding.dicomCanvas.reDraw();
        if (resetViewModel) {
            viewModel.ellipseMode.set(false);
        }
        hideRoiText();
    }

    public final void hideRoiText() {
        binding.roiText.setText("");
        binding.roiText.setVisibility(View.GONE);
    }

    //MARK: DicomImage观察者
    public interface DicomImageObserver {
        void onChangeWW(int ww, int wl);

        void onImageSize(int width, int height);

        void onSpace(Point point);
    }

    public final void initView(Context context) {
        // Called from the constructor, before any view model exists, so the listeners below read
        // viewModel only when a gesture actually arrives.
        binding = HhDicomImageViewBinding.inflate(LayoutInflater.from(context), this, true);
        //设置DicomImageView
        PhotoViewAttacher attacher = new PhotoViewAttacher(binding.dicomImage);
        // Zoom is off, so the attacher is used only to report drag starts and moves.
        attacher.setZoomable(false);
        //重置DicomImageView中Canvas
        binding.dicomCanvas.setDrawer(HHDicomCanvasView.Drawer.ELLIPSE);
        binding.dicomCanvas.canvasListener = this;
        attacher.mMoveingListener = new PhotoViewAttacher.OnMovingListener() {
            @Override
            public void onStart(android.view.MotionEvent e) {
                // Marks a new gesture so the first move re-bases lastY instead of measuring from
                // the previous drag.
                viewModel.recordGesture(e);
            }

            @Override
            public void onMove(android.view.MotionEvent e) {
                // The event is copied because the runnable runs after dispatch has returned, and
                // each copy is recycled in finally once it has been handled.
                final MotionEvent copy = MotionEvent.obtain(e);
                // A loaded DICOM drag changes window width and level; otherwise the drag changes
                // the brightness of the URL image.
                if (viewModel.dicomLoaded) {
                    binding.dicomImage.post(() -> {
                        try {
                            handleWindowMove(copy);
                        } finally {
                            copy.recycle();
                        }
                    });
                } else {
                    binding.dicomImage.post(() -> {
                        try {
                            handleImageMove(copy);
                        } finally {
                            copy.recycle();
                        }
                    });
                }
            }

            private void handleWindowMove(android.view.MotionEvent e) {
                // Skips the move until both dicomFile and decoder exist; doGesture needs both.
                if (!viewModel.haveDicomFile()) return;

                Bitmap bitmap = viewModel.doGesture(e);
                binding.dicomImage.setImageBitmap(bitmap);
                if (observer != null) {
                    observer.onChangeWW(viewModel.dicomFile.ww, viewModel.dicomFile.wl);
                }
            }

            private void handleImageMove(android.view.MotionEvent e) {
                Bitmap source = null;
                try {
                    // Fetches the bitmap for imageUrl through Glide and waits for it; any failure
                    // is printed, leaves source null and drops the move.
                    source = Glide.with(getContext())
                            .asBitmap()
                            .load(viewModel.imageUrl.get())
                            .submit()
                            .get();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (source == null) return;

                // doGestureImage recycles the previously cached bitmap before it returns the
                // filtered one.
                Bitmap bitmap = viewModel.doGestureImage(e, source);
                if (bitmap == null) return;
                binding.dicomImage.setImageBitmap(bitmap);
            }
        };
    }

    public final void updateWindowLevel(int ww, int wl) {
        Bitmap bitmap = viewModel.updateDicomWC(ww, wl);
        binding.dicomImage.setImageBitmap(bitmap);
    }

    public final void showRoi(RectF rectF) {
        this.roi(rectF);
    }

    public void loadImage(String url) {
        // Only the completion callback reports back, sending the decoded size to the observer;
        // failures are logged only when HHConfig.debug is set.
        HHDicomGlideLoader.loadImage(getContext(), url, binding.dicomImage,
                new HHDicomGlideLoader.DicomImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView view, String failReason) {
                        if (HHConfig.debug)
                            Logger.e("download error:" + failReason);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                        if (observer != null && loadedImage != null) {
                            observer.onImageSize(loadedImage.getWidth(), loadedImage.getHeight());
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, ImageView view) {
                    }
                });
    }

    public final void loadDicomIfReady() {
        // Runs on every change of fileLoadRequested, but only a true value loads, and
        // loadDicomFile does nothing while dicomFile is null.
        if (viewModel.fileLoadRequested.get()) {
            viewModel.loadDicomFile();
        }
    }

    public final void reloadImage() {
        loadImage(viewModel.imageUrl.get());
    }

    @Override
    public void onDeawPoint(float x, float y) {
        // Canvas coordinates are truncated to int, then mapped against the image view by
        // DUtils.convertPoint before reaching onSpace.
        Point point = new Point((int) x, (int) y);
        point = DUtils.convertPoint(point, binding.dicomImage);
        if (observer != null) {
            observer.onSpace(point);
        }
    }

    @Override
    public void onDrawSuccess(RectF selectRect) {
        // The event goes out first; the ROI text is computed in a later pass of the message queue.
        EventBus.getDefault().post(new HHDicomEvent(HHDicomEvent.HHDicomEventType.dicomDrawSuccess));
        post(() -> showRoi(selectRect));
    }

    public void reDraw() {
        resetDrawing(false);
    }

    public void roi(RectF rectF) {
        // Plain URL images have no decoder, so no ROI text appears for them.
        if (viewModel.decoder != null) {
            rectF = DUtils.convertImageRect(rectF, binding.dicomImage);
            String value = viewModel.decoder.roi(rectF);
            binding.roiText.setText(value);
            binding.roiText.setVisibility(View.VISIBLE);
        }
    }

    //MARK: View与ViewModel交互
    public void setViewModel(HHDicomViewModel viewModel) {
        // The observers must be bound before reloadImage, so later changes to imageUrl also
        // reload.
        this.viewModel = viewModel;
        bindViewModelObservers();
        reloadImage();
    }

}
