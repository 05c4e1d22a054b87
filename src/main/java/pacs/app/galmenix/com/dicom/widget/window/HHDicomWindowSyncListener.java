package pacs.app.galmenix.com.dicom.widget.window;

import pacs.app.galmenix.com.dicom.service.parser.Coordinate;

/**
 * What a viewer window tells the multi-window manager: it was selected, it scrolled, or a point
 * was marked in patient space.
 */
public interface HHDicomWindowSyncListener {
    void onSelected(int tagId);

    void onScroll(int tagId, int position, boolean down);

    void onSpace(int tagId, Coordinate coordinate);

    void syncViewModel();
}
