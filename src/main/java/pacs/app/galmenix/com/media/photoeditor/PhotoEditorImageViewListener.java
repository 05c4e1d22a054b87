/*
 * Turns touch gestures on the photo editor image into two outcomes: every tap-up is forwarded to a
 * callback, and every gesture is reported as handled only while the shared view state holds a
 * selected view. The listener keeps no state of its own and reads the selection afresh on each
 * event.
 */
package pacs.app.galmenix.com.media.photoeditor;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PhotoEditorImageViewListener extends GestureDetector.SimpleOnGestureListener {
    public final OnSingleTapUpCallback tapUpCallback;
    /**
     * Shared with the editor's other code, so the selection seen here changes as views are
     * selected or cleared elsewhere.
     */
    public final PhotoEditorViewState viewState;

    public PhotoEditorImageViewListener(PhotoEditorViewState viewState, OnSingleTapUpCallback tapUpCallback) {
        this.viewState = viewState;
        this.tapUpCallback = tapUpCallback;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener, android.view.GestureDetector.OnGestureListener
    public boolean onDoubleTap(MotionEvent e) {
        // True here marks the gesture as consumed; with nothing selected it is left to other
        // handlers.
        return this.viewState.getSelectedView() != null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener, android.view.GestureDetector.OnGestureListener
    public boolean onDoubleTapEvent(MotionEvent e) {
        return this.viewState.getSelectedView() != null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent e) {
        // GestureDetector.onTouchEvent passes this value back for the down event, so with no
        // selection the down itself goes unconsumed.
        return this.viewState.getSelectedView() != null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.viewState.getSelectedView() != null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return this.viewState.getSelectedView() != null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return this.viewState.getSelectedView() != null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent e) {
        // Fires on every tap-up, selected or not, and before the selection check.
        this.tapUpCallback.onSingleTapUp();
        return this.viewState.getSelectedView() != null;
    }

    /**
     * Lets the owner react to taps without holding a reference to the detector.
     */
    public interface OnSingleTapUpCallback {
        void onSingleTapUp();
    }
}
