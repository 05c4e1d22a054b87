package pacs.app.galmenix.com.uikit.gesturesview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import pacs.app.galmenix.com.uikit.gesturesview.GestureController;

/**
 * A container whose content can be zoomed and moved. Once opened for editing, one finger goes to
 * the content (e.g. drawing on a photo) and only two fingers zoom and move it.
 */
public class GestureFrameLayout extends FrameLayout {
    private final GestureController controller;
    private boolean editing;

    public GestureFrameLayout(Context context) {
        this(context, null);
    }

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new GestureController(this);
    }

    public GestureController getController() {
        return controller;
    }

    /** Back to 1x, and single touches from now on reach the content. */
    public void openForEdit() {
        editing = true;
        controller.setZoom(1f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (editing && event.getPointerCount() < 2) {
            return false;
        }
        return event.getPointerCount() > 1 || controller.getZoom() > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return controller.onTouch(event);
    }
}
