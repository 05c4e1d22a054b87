/*
 * Custom RelativeLayout hosting one DICOM window: it inflates the bound layout, routes seek bar
 * moves into view model scrolls and forwards selection, scrolling and tapped 3D points to a sync
 * listener so other windows can follow. syncEnabled is set only while the user drags the seek bar,
 * or briefly inside a dialog answer, so only user-driven scrolls are broadcast. When the user has
 * changed WW/WL, the next seek first asks whether to keep the new values or go back to the last
 * ones. The embedded dicom view reports image size, WW/WL changes and tapped points back through
 * the observer methods.
 */
package pacs.app.galmenix.com.dicom.widget.window;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.galmenix.com.hhsdk.utils.HHImageUtils;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhDicomWindowViewBinding;
import pacs.app.galmenix.com.dicom.service.parser.Coordinate;
import pacs.app.galmenix.com.dicom.service.parser.DicomSpace;
import pacs.app.galmenix.com.dicom.service.parser.DicomSpaceInfo;
import pacs.app.galmenix.com.dicom.widget.HHDicomView;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel;

public class HHDicomWindowView extends RelativeLayout
        implements HHDicomView.DicomImageObserver, HHDicomWindowViewListener {

    public HhDicomWindowViewBinding binding;
    public HHDicomWindowViewModel viewModel;
    /**
     * True only during a user drag or inside a dialog button handler; scrollAndSync notifies the
     * listener only then.
     */
    public boolean syncEnabled;
    public HHDicomWindowSyncListener syncListener;

    public HHDicomWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.hh_dicom_window_view,
                this, false);
        addView(binding.getRoot());

        // The dicom view calls back onImageSize, onChangeWW and onSpace through this observer.
        binding.dicomView.observer = this;
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                if(viewModel != null && viewModel.dicomViewModel != null) {
                    // configCached marks a WW/WL change by the user; the next seek then asks
                    // whether to keep it.
                    boolean needShowDialog = viewModel.dicomViewModel.configCached;
                    if(!needShowDialog) {
                        scrollAndSync(false, false, progress);
                    } else {
                        // Cleared before the dialog shows, so further progress events during the
                        // dialog scroll without asking again.
                        viewModel.dicomViewModel.configCached = false;
                        // The button is tapped after the drag ends, when onStopTrackingTouch may
                        // already have cleared syncEnabled; the captured value is put back for
                        // this one scroll and cleared afterwards.
                        final boolean sync = syncEnabled;
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.hh_alert_tips)
                                .setMessage(R.string.hh_tip_user_cache_dicom_config)
                                .setNegativeButton(R.string.hh_cancel, (dialog, which) -> {
                                    syncEnabled = sync;
                                    onNegativeClick(progress, dialog, which);
                                    syncEnabled = false;
                                })
                                .setPositiveButton(R.string.hh_ok, (dialog, which) -> {
                                    syncEnabled = sync;
                                    onPositiveClick(progress, dialog, which);
                                    syncEnabled = false;
                                }).setCancelable(false).create().show();
                    }
                }
            }

            // OK keeps the cached width/level and downloads every frame again with it.
            private void onPositiveClick(int progress, DialogInterface dialog, int which) {
                scrollAndSync(true, false, progress);
            }

            // Cancel restores the last width/level instead, and no images are downloaded again.
            private void onNegativeClick(int progress, DialogInterface dialog, int which) {
                scrollAndSync(true, true, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                syncEnabled = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                syncEnabled = false;
            }
        });
    }

    /**
     * nextPosition is worked out before scroll moves loadIndex: with loadIndex 4, progress 7 gives
     * true and progress 2 gives false.
     */
    public final void scrollAndSync(boolean needDownloadImage, boolean resetDicomConfig, int progress) {
        boolean nextPosition = false;
        if(viewModel != null) {
            if(resetDicomConfig) {
                viewModel.resetLastDicomConfig();
                viewModel.dicomViewModel.resetConfig();
            } else if(needDownloadImage) {
                // Posted rather than called, so autoDownload runs after the scroll below has
                // stored the cached width/level it builds URLs from.
                binding.loadingView.post(this::downloadImagesNow);
            }

            nextPosition = progress - viewModel.getLoadIndex() > 0;
            viewModel.scroll(progress);
        }

        if(syncListener != null && syncEnabled) {
            syncListener.onScroll(getId(), progress, nextPosition);
        }

        // Any drawn point belongs to the old frame, so it is cleared on every scroll.
        clearDraw();
    }

    /**
     * The old model is destroyed first; when it was in point mode, the new one is switched to
     * point mode too.
     */
    public void setViewModel(HHDicomWindowViewModel vm) {
        if(viewModel != null) {
            viewModel.destory();
            if(viewModel.dicomViewModel.pointMode.get()) {
                vm.spaceModel(true);
            }
        }

        viewModel = vm;
        viewModel.updateDicomWW(vm.windowWidth, vm.windowLevel);
        binding.paramView.setParamData(vm.infoParams);
        binding.dicomView.setViewModel(viewModel.dicomViewModel);
        binding.loadingView.setViewModel(vm.loadingViewModel);
        binding.setViewModel(vm);
        // Posted so that downloading starts after the binding has taken the new model.
        binding.loadingView.post(this::downloadImagesLater);
        binding.seekBar.setProgress(0);
    }

    public Bitmap getDicomImage() {
        return HHImageUtils.getCacheBitmapFromView(binding.dicomView);
    }

    public final void downloadImagesLater() {
        viewModel.autoDownload();
    }

    public final void downloadImagesNow() {
        viewModel.autoDownload();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        seleted();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void addListener(HHDicomWindowSyncListener listener) {
        syncListener = listener;
    }

    @Override
    public void bindViewModel(HHDicomWindowViewModel model) {
        setViewModel(model);
    }

    @Override
    public void clearDraw() {
        binding.dicomView.clearDraw();
    }

    @Override
    public void destroy() {
        if(viewModel != null) {
            viewModel.destory();
        }
    }

    @Override
    public boolean haveBindViewmodel() {
        return viewModel != null;
    }

    @Override
    public void onChangeWW(int window, int level) {
        viewModel.updateDicomWW(window, level);
    }

    /**
     * Learning the image size may start the delayed raw download of the current frame.
     */
    @Override
    public void onImageSize(int width, int height) {
        viewModel.updateImageinfo(width, height);
        viewModel.prepareLoadDicomFile();
    }

    /**
     * Turns the tapped 2D point into a 3D coordinate using the current frame's space info; nothing
     * is sent while no space map exists.
     */
    @Override
    public void onSpace(Point coord2d) {
        DicomSpaceInfo spaceInfo = viewModel.getCurrentSpaceInfo();
        if(spaceInfo != null && syncListener != null) {
            Coordinate coordinate = DicomSpace.get3dCoordinate(coord2d, spaceInfo);
            syncListener.onSpace(tagId(), coordinate);
        }
    }

    @Override
    public void reDraw() {
        binding.dicomView.reDraw();
    }

    /**
     * Steps one frame from loadIndex, clamped at 0 below, by setting progressIndex.
     */
    @Override
    public void scroll(int progress, boolean increase) {
        if(viewModel != null) {
            int diff = increase ? 1 : -1;
            int position = viewModel.getLoadIndex() + diff;
            if(position < 0) {
                position = 0;
            }

            viewModel.progressIndex.set(position);
        }
    }

    @Override
    public void seleted() {
        setBackgroundResource(R.drawable.hh_dicom_window_selected_bg);
        if(syncListener != null) {
            syncListener.onSelected(tagId());
        }
    }

    @Override
    public void setTagId(int tagid) {
        setId(tagid);
    }

    @Override
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public void spaceModel(boolean pointModel) {
        viewModel.spaceModel(pointModel);
    }

    @Override
    public void syncSpace(Coordinate coord) {
        // Finds the frame whose space info lies nearest the coordinate, draws the projected point
        // there and moves to that frame; an empty name leaves the view unchanged.
        String fileName = DicomSpace.minLengName(coord, viewModel.getAllSpace());
        if(!TextUtils.isEmpty(fileName)) {
            DicomSpaceInfo spaceInfo = viewModel.getSpaceInfoByName(fileName);
            Point point = DicomSpace.get2DPoint(coord, spaceInfo);
            binding.dicomView.drawPoint(point);
            viewModel.syncProgressByName(fileName);
        }
    }

    @Override
    public HHDicomWindowViewModel syncViewModel() {
        return viewModel;
    }

    @Override
    public int tagId() {
        return getId();
    }

    @Override
    public void unSelected() {
        setBackgroundResource(R.drawable.hh_dicom_window_unselect_bg);
    }
}
