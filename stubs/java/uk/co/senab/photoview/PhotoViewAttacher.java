/*
 * Stand-in for PhotoViewAttacher of a PhotoView 1.x fork (uk.co.senab.photoview) that adds a
 * moving listener, which the served PhotoView lacks: attaches to an ImageView and reports the
 * start of a one-finger drag and each move. Zooming is what the app switches off, so only the
 * drag reports are kept.
 */
package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoViewAttacher {
    public interface OnMovingListener {
        void onStart(MotionEvent e);

        void onMove(MotionEvent e);
    }

    public OnMovingListener mMoveingListener;
    private boolean zoomable = true;
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener((v, event) -> onTouch(event));
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public boolean canZoom() {
        return zoomable;
    }

    public ImageView getImageView() {
        return imageView;
    }

    private boolean onTouch(MotionEvent event) {
        if (mMoveingListener == null || event.getPointerCount() > 1) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoveingListener.onStart(MotionEvent.obtain(event));
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveingListener.onMove(MotionEvent.obtain(event));
                return true;
            default:
                return true;
        }
    }
}
