/*
 * Lists what the multi-window manager calls on each viewer window: its tag id, a sync listener for
 * events sent back, selection, visibility, view model binding, drawing, scrolling, space sync,
 * point mode and teardown.
 */
package pacs.app.galmenix.com.dicom.widget.window;

import pacs.app.galmenix.com.dicom.service.parser.Coordinate;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel;

/**
 * One viewer window as the multi-window manager drives it.
 */
public interface HHDicomWindowViewListener {
    void setTagId(int tagId);

    int tagId();

    void addListener(HHDicomWindowSyncListener listener);

    HHDicomWindowViewModel syncViewModel();

    void seleted();

    void unSelected();

    void setViewVisibility(int visibility);

    boolean haveBindViewmodel();

    void bindViewModel(HHDicomWindowViewModel model);

    void clearDraw();

    void reDraw();

    void scroll(int progress, boolean increase);

    void syncSpace(Coordinate coordinate);

    void spaceModel(boolean pointModel);

    void destroy();
}
