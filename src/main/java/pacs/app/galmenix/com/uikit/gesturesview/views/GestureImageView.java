/*
 * Passes every touch to a GestureController built around this view and falls back to the image
 * view's own touch handling when the controller does not consume it. While two or more fingers are
 * down or the zoom is above 1x, it asks the parent to stop intercepting, so the parent cannot take
 * the gesture away.
 */
package pacs.app.galmenix.com.uikit.gesturesview.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import pacs.app.galmenix.com.uikit.gesturesview.GestureController;

/**
 * A picture that can be zoomed with a pinch or a double tap and moved while zoomed.
 */
public class GestureImageView extends AppCompatImageView {
    private final GestureController controller;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new GestureController(this);
    }

    public GestureController getController() {
        return controller;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At 1x with one finger the parent stays free to intercept, for example to scroll.
        if (event.getPointerCount() > 1 || controller.getZoom() > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return controller.onTouch(event) || super.onTouchEvent(event);
    }
}
