package pacs.app.galmenix.com.uikit.gesturesview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Zoom and pan of one view by touch: pinch zooms (1x to MAX_ZOOM), a drag pans while zoomed, a
 * double tap toggles between 1x and DOUBLE_TAP_ZOOM. The view is scaled and moved with its
 * scale and translation properties. Taps and long presses are also reported to a listener.
 */
public class GestureController {
    public static final float MAX_ZOOM = 4f;
    public static final float DOUBLE_TAP_ZOOM = 2.5f;

    /** Touch events the owner may want besides the zoom. */
    public interface OnGestureListener {
        void onDown(MotionEvent event);

        void onUpOrCancel(MotionEvent event);

        boolean onSingleTapUp(MotionEvent event);

        boolean onSingleTapConfirmed(MotionEvent event);

        boolean onDoubleTap(MotionEvent event);

        void onLongPress(MotionEvent event);
    }

    private final View view;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private OnGestureListener listener;
    private float zoom = 1f;
    private boolean enabled = true;

    public GestureController(View view) {
        this.view = view;
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (listener != null) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return listener != null && listener.onSingleTapUp(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null && listener.onDoubleTap(e)) {
                    return true;
                }
                setZoom(zoom > 1f ? 1f : DOUBLE_TAP_ZOOM);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null && view.isLongClickable()) {
                    listener.onLongPress(e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom <= 1f) {
                    return false;
                }
                panBy(-dx, -dy);
                return true;
            }
        });
        scaling = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setOnGesturesListener(OnGestureListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            setZoom(1f);
        }
    }

    public float getZoom() {
        return zoom;
    }

    /** Zooms to the value, kept between 1x and MAX_ZOOM; back at 1x the view is centred again. */
    public void setZoom(float value) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, value));
        view.setScaleX(zoom);
        view.setScaleY(zoom);
        if (zoom == 1f) {
            view.setTranslationX(0);
            view.setTranslationY(0);
        } else {
            panBy(0, 0);
        }
    }

    private void panBy(float dx, float dy) {
        float maxX = view.getWidth() * (zoom - 1f) / 2f;
        float maxY = view.getHeight() * (zoom - 1f) / 2f;
        view.setTranslationX(Math.max(-maxX, Math.min(maxX, view.getTranslationX() + dx)));
        view.setTranslationY(Math.max(-maxY, Math.min(maxY, view.getTranslationY() + dy)));
    }

    /** Feeds a touch event of the view; returns whether it was used. */
    public boolean onTouch(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        boolean handled = scaling.onTouchEvent(event);
        handled |= gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onUpOrCancel(event);
        }
        return handled;
    }
}
