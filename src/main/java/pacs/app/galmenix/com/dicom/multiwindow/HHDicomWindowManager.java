/*
 * Coordinates a set of DICOM viewer windows. It tracks which window is selected, shows or hides
 * the secondary ones, and relays scroll, selection and spatial-position events from one window to
 * the others. Windows report events through the HHDicomWindowSyncListener callbacks registered in
 * the constructor, and the manager forwards them according to the multiWindow, locked, spaceMode
 * and localizerMode flags. The first window is the main one: it seeds view models for the others,
 * and in localizer mode its file list decides which line localizerObserver draws. Window-level
 * editing, annotation and autoplay act on the selected window only.
 */
package pacs.app.galmenix.com.dicom.multiwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.dicom.HHDicomWL;
import pacs.app.galmenix.com.dicom.localizer.HHLocalizerObserver;
import pacs.app.galmenix.com.dicom.service.parser.Coordinate;
import pacs.app.galmenix.com.dicom.widget.HHDicomChangeConfig;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel;
import pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowSyncListener;
import pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowViewListener;

public class HHDicomWindowManager implements HHDicomWindowSyncListener {
    /**
     * Index 0 is the main window. Methods that call windows.get(0) need at least one window and
     * fail after destroy.
     */
    protected final ArrayList<HHDicomWindowViewListener> windows;

    protected boolean multiWindow, locked, spaceMode, localizerMode;

    /**
     * Tag of the selected window, matched against tagId() by getSelectedWindow.
     */
    private int selectedTagId;
    public HHLocalizerObserver localizerObserver;
    private HHDicomChangeConfig changeConfig;

    public HHDicomWindowManager(ArrayList<HHDicomWindowViewListener> windows) {
        this.windows = Lists.newArrayList();
        // Windows start locked, so scrolls are not mirrored until lock() is toggled.
        locked = true;
        selectedTagId = 1000;
        // Example: three windows get tags 1000, 1001 and 1002, and the first is selected
        // initially.
        int nextTagId = selectedTagId;
        for (HHDicomWindowViewListener window : windows) {
            window.setTagId(nextTagId++);
            window.addListener(this);
            this.windows.add(window);
        }
    }

    public void addWindowView(ArrayList<HHDicomWindowViewListener> windows) {
        // Added windows are stored as given: this method assigns no tag and does not register the
        // manager as their listener.
        this.windows.addAll(windows);
    }

    private void layoutWindows() {
        // With a single window there is nothing to show, hide or seed.
        if (this.windows.size() <= 1) return;
        HHDicomWindowViewListener mainView = this.windows.get(0);
        HHDicomWindowViewModel model = mainView.syncViewModel();
        mainView.seleted();
        selectedTagId = mainView.tagId();
        int visibility = multiWindow ? View.VISIBLE : View.GONE;
        for (int index = 1, count = this.windows.size(); index < count; index++) {
            HHDicomWindowViewListener window = this.windows.get(index);
            window.setViewVisibility(visibility);
            // A window with no view model gets a clone of the main one, so it starts with the same
            // content and settings but changes on its own. Windows that are already bound keep
            // their model.
            if (!window.haveBindViewmodel()) {
                window.bindViewModel(model.cloneSelf());
            }
        }
    }

    public boolean multiWindowClick() {        // 切换多层窗口
        localizerMode = false;
        multiWindow = !multiWindow;
        layoutWindows();
        // Leaving multi-window mode also turns space mode off on every window.
        if (!multiWindow) {
            spaceMode = false;
            applySpaceModel();
        }
        return multiWindow;
    }

    public boolean isShowMultiWindow() {
        return multiWindow;
    }

    public boolean localizersClick() {      // 切换定位像多层窗口
        localizerMode = true;
        // Turns multi-window mode on without calling layoutWindows, so the secondary windows keep
        // their current visibility.
        multiWindow = true;
        HHDicomWindowViewListener mainView = this.windows.get(0);
        mainView.seleted();
        return multiWindow;
    }

    public boolean lock() {
        // Toggles the lock and returns the new state.
        return locked = !locked;
    }

    public boolean autoPlayClick() {    // 切换播放模式
        HHDicomWindowViewListener window = getSelectedWindow();
        if (window != null)
            return window.syncViewModel().autoPlay();
        return false;
    }

    public boolean space() {
        spaceMode = !spaceMode;
        applySpaceModel();
        return spaceMode;
    }

    public void clearDraw() {
        HHDicomWindowViewListener window = getSelectedWindow();
        if (window != null)
            window.clearDraw();
    }

    public void clickRoi() {        // 标注
        HHDicomWindowViewListener window = getSelectedWindow();
        if (window == null || window.syncViewModel().dicomViewModel == null) return;
        // The first click turns ellipse mode on; while it stays on, a further click redraws the
        // window instead.
        if (window.syncViewModel().dicomViewModel.ellipseMode.get()) {
            window.reDraw();
        } else {
            window.syncViewModel().dicomViewModel.ellipseMode.set(true);
        }
    }

    /**
     * Returns null if no window carries the selected tag, which turns the selected-window actions
     * into no-ops.
     */
    private HHDicomWindowViewListener getSelectedWindow() {
        for (HHDicomWindowViewListener window : windows) {
            if (window.tagId() == selectedTagId) {
                return window;
            }
        }
        return null;
    }

    public void editWC(Context context) {
        View configView = getInputView(context);
        // getInputView runs before the positive button can be pressed; that matters because
        // onConfigConfirmed reads the changeConfig it creates.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dicom_edit_wc_title)
                .setView(configView)
                .setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_ok, this::onConfigConfirmed)
                .show();
    }

    private void onConfigConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateDicomConfig(changeConfig.getInputConfig());
    }

    public void updateDicomConfig(HHDicomWL config) {
        HHDicomWindowViewListener window = getSelectedWindow();
        if (window != null) window.syncViewModel().updateDicomConfig(config);
    }

    public View getInputView(Context context) {
        // Pre-fills the editor with the selected window's current values, or 0, 0 when no window
        // is selected.
        changeConfig = new HHDicomChangeConfig(context, getSelectedDicomConfig());
        return changeConfig.getView();
    }

    // 更新定位线
    public void autoSyncLocalizer() {
        // Needs localizerObserver to be set; the main window's current file decides the line.
        localizerObserver.updateLine(windows.get(0).syncViewModel().getCurrentFileName());
    }

    private void updateLocalizerLine(int index) {
        // The position reported by a scroll indexes the main window's fileNames, whichever window
        // scrolled.
        List<String> fileNames = windows.get(0).syncViewModel().fileNames;
        String fileName = fileNames.get(index);
        localizerObserver.updateLine(fileName);
    }

    public String getLocalizerName() {
        return windows.get(0).syncViewModel().localizerFileName;
    }

    public String getLocalizerUrl() {
        return windows.get(0).syncViewModel().getLocalizerUrl();
    }

    @Override
    public void onSelected(int tagId) {
        selectedTagId = tagId;
        // Other windows are unselected only in multi-window mode; in single mode only the tag
        // changes.
        if (!multiWindow) return;
        for (HHDicomWindowViewListener window : windows) {
            if (window.tagId() != tagId) window.unSelected();
        }
    }

    @Override
    public void onScroll(int tagId, int position, boolean isDown) {
        // In localizer mode a scroll only moves the localizer line and is never mirrored to other
        // windows.
        if (localizerMode) {    // 定位模式
            updateLocalizerLine(position);
            return;
        }
        // Mirroring needs multi-window mode and the unlocked state. The window that scrolled is
        // skipped so it is not moved twice.
        if (!multiWindow || locked) return;
        for (HHDicomWindowViewListener window : windows) {
            if (window.tagId() != tagId)
                window.scroll(position, isDown);
        }
    }

    @Override
    public void onSpace(int tagId, Coordinate coordinate) {
        // Forwards the coordinate to every other window without checking spaceMode.
        for (HHDicomWindowViewListener window : windows) {
            if (window.tagId() == tagId) continue;
            window.syncSpace(coordinate);
        }
    }

    @Override
    public void syncViewModel() {

    }

    public void setDicomWindowModel(HHDicomWindowViewModel model) {
        HHDicomWindowViewListener window = getSelectedWindow();
        if (window != null) {
            window.bindViewModel(model);
        }
    }

    public void destroy() {
        // Drops the observer and destroys every window, leaving the manager with an empty list.
        localizerObserver = null;
        for (HHDicomWindowViewListener window : windows) {
            window.destroy();
        }
        windows.clear();
    }

    private void applySpaceModel() {
        for (HHDicomWindowViewListener window : windows) {
            window.spaceModel(spaceMode);
        }
    }

    public boolean haveSpaceInfo() {
        // True only when every window has spatial data; an empty window list also yields true.
        for (HHDicomWindowViewListener window : windows) {
            if (window.syncViewModel() == null || window.syncViewModel().spaceModels == null)
                return false;
        }
        return true;
    }

    public HHDicomWL getSelectedDicomConfig() {
        HHDicomWindowViewListener window = getSelectedWindow();
        if (window != null) return window.syncViewModel().getCurrentDicomConfig();
        return new HHDicomWL(0, 0);
    }

    public HHDicomWindowViewModel getSelectedViewModel() {
        HHDicomWindowViewListener window = getSelectedWindow();
        if (window != null) return window.syncViewModel();
        return null;
    }
}
