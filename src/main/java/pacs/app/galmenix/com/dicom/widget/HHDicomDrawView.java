/*
 * Records finger strokes as paths and draws them in red. Each touch-down starts a new path that is
 * appended at once, moves extend it, and release or cancel ends it. undo drops the newest path, so
 * strokes are removed in reverse order of drawing.
 */
package pacs.app.galmenix.com.dicom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A free-hand drawing layer for annotating a snapshot: each finger stroke is one path; undo
 * removes the last. Draws only while drawEnabled.
 */
public class HHDicomDrawView extends View {
    /**
     * While false, every touch passes to the views below and nothing is recorded.
     */
    public boolean drawEnabled;
    private final List<Path> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke receiving moves; it is null between strokes.
     */
    private Path current;

    public HHDicomDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.RED);
    }

    /** Removes the last stroke; false when there is none. */
    public boolean undo() {
        if (paths.isEmpty()) return false;
        paths.remove(paths.size() - 1);
        invalidate();
        return true;
    }

    public int getStrokeCount() {
        return paths.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                // The path joins the list at touch-down, so it is drawn while the finger moves.
                paths.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            // Ending a stroke keeps its path and only stops further moves from extending it.
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        // Repaints after every event so the stroke follows the finger.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path p : paths) canvas.drawPath(p, paint);
    }
}
