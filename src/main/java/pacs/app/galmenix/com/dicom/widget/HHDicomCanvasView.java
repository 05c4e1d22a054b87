/*
 * Draws marks over an image and turns touches into marks according to the current Drawer mode. In
 * ELLIPSE mode a drag grows a rectangle that is drawn live as an oval; on release it becomes the
 * single stored ellipse and is reported through onDrawSuccess. In POINT mode a release places a
 * cross and reports the raw coordinates through onDeawPoint. Lines come only from drawLine. Once
 * lockTouch is called, every touch is passed on.
 */
package pacs.app.galmenix.com.dicom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer over a DICOM image for marks: ellipses the user drags (ROI), a point the
 * user taps (3-D sync), or lines set from code (localizer). Coordinates are this view's pixels.
 */
public class HHDicomCanvasView extends View {
    /**
     * LINE has no touch handling; in that mode touches fall through to the views below.
     */
    public enum Drawer {LINE, ELLIPSE, POINT}

    public interface HHDicomCanvasListener {
        /**
         * Gets the release position as floats; the stored point is truncated to ints.
         */
        void onDeawPoint(float x, float y);

        void onDrawSuccess(RectF rect);
    }

    public boolean pointMode;
    public HHDicomCanvasListener canvasListener;

    /**
     * Starts in ELLIPSE mode, so drags make ellipses until setDrawer is called.
     */
    private Drawer drawer = Drawer.ELLIPSE;
    /**
     * No method here clears it, so the lock lasts for the view's life.
     */
    private boolean touchLocked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> ellipses = new ArrayList<>();
    private final List<RectF> lines = new ArrayList<>();
    private Point point;
    /**
     * The rectangle of the drag in progress; it is null outside a drag.
     */
    private RectF dragging;
    /**
     * The touch-down corner; the rectangle is rebuilt from it on each move.
     */
    private float startX, startY;

    public HHDicomCanvasView(Context context) {
        this(context, null);
    }

    public HHDicomCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.YELLOW);
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public Drawer getDrawer() {
        return drawer;
    }

    /** Marks come only from code from now on; touches pass through. */
    public void lockTouch() {
        touchLocked = true;
    }

    /** Replaces the line with the segment (left, top) to (right, bottom). */
    public void drawLine(RectF segment) {
        lines.clear();
        // Copied so later changes to the caller's rectangle don't move the line.
        if (segment != null) lines.add(new RectF(segment));
        invalidate();
    }

    public void drawPoint(Point p) {
        point = p == null ? null : new Point(p);
        invalidate();
    }

    /**
     * Does not invalidate, so call reDraw afterwards to repaint.
     */
    public void clearAllPath() {
        ellipses.clear();
        lines.clear();
        point = null;
        dragging = null;
    }

    public void reDraw() {
        invalidate();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<RectF> getEllipses() {
        return ellipses;
    }

    public Point getPoint() {
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false hands the touch to the views underneath.
        if (touchLocked) return false;
        float x = event.getX(), y = event.getY();
        if (drawer == Drawer.POINT) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                drawPoint(new Point((int) x, (int) y));
                if (canvasListener != null) canvasListener.onDeawPoint(x, y);
            }
            // True for every action, including down, so the gesture continues and the release
            // arrives.
            return true;
        }
        if (drawer != Drawer.ELLIPSE) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                dragging = new RectF(x, y, x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    // Min and max keep the rectangle valid when the finger moves up or left of the
                    // start.
                    dragging.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging != null) {
                    RectF done = dragging;
                    dragging = null;
                    // A tap without movement gives zero size and is dropped; any finished drag
                    // replaces the previous ellipse, so at most one is kept this way.
                    if (done.width() > 0 && done.height() > 0) {
                        ellipses.clear();
                        ellipses.add(done);
                        // The listener gets a copy, so it can't change the stored ellipse.
                        if (canvasListener != null) canvasListener.onDrawSuccess(new RectF(done));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF r : ellipses) canvas.drawOval(r, paint);
        if (dragging != null) canvas.drawOval(dragging, paint);
        for (RectF l : lines) canvas.drawLine(l.left, l.top, l.right, l.bottom, paint);
        if (point != null) {
            // The cross arms are 6 dp from the centre in each direction.
            float r = 6 * getResources().getDisplayMetrics().density;
            canvas.drawLine(point.x - r, point.y, point.x + r, point.y, paint);
            canvas.drawLine(point.x, point.y - r, point.x, point.y + r, paint);
        }
    }
}
