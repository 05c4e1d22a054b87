package pacs.app.galmenix.com.media.photoeditor;

import android.view.View;

/**
 * What is selected on the editor (a view added on top of the photo); null when nothing is.
 */
public class PhotoEditorViewState {
    private View selectedView;

    public View getSelectedView() {
        return selectedView;
    }

    public void setSelectedView(View view) {
        selectedView = view;
    }

    public void clearSelectedView() {
        selectedView = null;
    }
}
